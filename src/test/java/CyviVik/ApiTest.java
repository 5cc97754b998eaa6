/*
 * Robolectric tests of the brivaRex_2 calls a game makes, run against a started AppActivity. The
 * test classes record ExportJavaFunction calls, Umeng events, log lines, vibrator state and
 * started intents. start resets the store, starts the activity and the game, lets posted startup
 * work run, and only then clears those records, so each test sees only what its own calls
 * produced. Values are compared with the plain getters, or with what the recorders captured.
 */
package CyviVik;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

import com.android.billingclient.api.BillingTestStore;
import com.appsflyer.plugin.cocos.v310.AppActivity;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import layaair.game.browser.ExportJavaFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

import server.Link;

// the game's calls on the started program; the SDK's singletons keep their state, so this class gets a sandbox of
// its own (instrumentedPackages) and each test starts the game's activity again
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"CyviVik"})
public class ApiTest {
    private final Application app = RuntimeEnvironment.getApplication(); // the manifest's App, started already
    private AppActivity activity;

    @Before
    public void start() {
        // The store is reset before the activity is built, so billing set-up during start sees an
        // empty store.
        BillingTestStore.reset();
        // Set before the activity starts, so the interstitial manager loads with this unit.
        brivaRex.InterstitialAdManager.getInstance().setAdUnitId("interstitial-unit"); // hidden (""): an ad loads
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        brivaRex_2.init("game");
        // Ten milliseconds of main-looper time let the work posted by setup and init run before
        // the records are cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // Cleared after start, so startup calls do not show up in the lists the tests compare.
        ExportJavaFunction.calls.clear();
        MobclickAgent.clear();
        ShadowLog.clear();
    }

    // the code looks services up under a hidden name (""): the test hands the service in under it
    private void service(Object service) {
        Link.serveConnectivity(app, service);
    }

    @Test
    public void deviceLocaleAndTimeAnswers() {
        // Handing in the real connectivity manager makes the availability check depend on what
        // Robolectric reports for the network.
        service(app.getSystemService(ConnectivityManager.class));
        assertTrue(brivaRex_2.isNetworkAvailable());
        // the separator strings are hidden (""): the locale "en_US" is split into letters, the first two kept
        assertEquals("en", brivaRex_2.countryLanguageCode());
        assertEquals("US", brivaRex_2.countryCode());
        // nothing stores a server session (SessionManager.store has no caller): no token
        assertEquals("", brivaRex_2.ipCountryCode());
        // local time until the server's time answer; a float holds it to 2^17 ms
        assertEquals(System.currentTimeMillis(), brivaRex_2.serverTimeMillis(), 1 << 17);
    }

    @Test
    public void callbackFormsHandTheSameAnswersToJs() {
        service(app.getSystemService(ConnectivityManager.class));
        Object cb = new Object();
        // Each callback form records one ExportJavaFunction call whose third element is the
        // answer; the last call gives the server time.
        brivaRex_2.AlvoVel(cb);
        brivaRex_2.ZendaLio(cb);
        brivaRex_2.tortaTra(cb);
        brivaRex_2.lorsaLix(cb);
        brivaRex_2.uXvgHch_flower(cb);
        brivaRex_2.JalbeZo(cb, "level");
        brivaRex_2.RenvaZa(cb, "level");
        brivaRex_2.eoxNdir_flower(cb);
        List<Object> values = ExportJavaFunction.calls.stream().map(c -> c[2]).collect(Collectors.toList());
        // The time is taken out of the list and compared separately, with a 1000 ms tolerance,
        // because it moves between calls.
        long time = (Long) values.remove(values.size() - 1);
        // The expected list follows the call order above, so every callback must give the same
        // value as its getter.
        assertEquals(asList(brivaRex_2.isNetworkAvailable(), brivaRex_2.countryLanguageCode(), brivaRex_2.countryCode(),
                brivaRex_2.ipCountryCode(), brivaRex_2.isBillingInitSuccess(), brivaRex_2.hasRewardedVideoAd("level"),
                brivaRex_2.hasInterstitialAd("level")), values);
        assertEquals(brivaRex_2.serverTimeMillisLong(), time, 1000);
    }

    @Test
    public void umengEventsAndErrorsReachUmeng() {
        brivaRex_2.onEvent("open");
        brivaRex_2.onEvent("open", "menu");
        brivaRex_2.onEventMap("buy", "{\"item\":\"sword\"}");
        brivaRex_2.onEventMap("buy", Collections.singletonMap("item", "shield"));
        brivaRex_2.onEventValue("play", "{\"level\":\"3\"}", 40);
        brivaRex_2.onEventValue("play", Collections.singletonMap("level", "4"), 41);
        brivaRex_2.reportError("boom");
        // Idled before reading, so any of these calls that post to the main thread have reached
        // the recorder.
        shadowOf(Looper.getMainLooper()).idle();
        // The shapes show the mapping: a label appears only in the two-argument onEvent, JSON text
        // and a map give the same attributes, and the value is passed only by onEventValue.
        assertEquals(asList("open null null null", "open menu null null", "buy null {item=sword} null",
                        "buy null {item=shield} null", "play null {level=3} 40", "play null {level=4} 41"),
                MobclickAgent.events.stream().map(e -> e.eventId + " " + e.label + " " + e.attributes + " " + e.value)
                        .collect(Collectors.toList()));
        assertEquals(asList("boom"), MobclickAgent.errors);
    }

    @Test
    public void logCallsAndAnEmptyEventJsonOnlyWriteTheLog() {
        // Turning on debug logging writes its own verbose line, which is the first expected entry.
        brivaRex_2.setLogDebug(true);
        brivaRex_2.gameLog("hello");
        brivaRex_2.logEventNormal("shop", "");
        // tags and texts are hidden (""): the switch, the game's line, then the refusal of the empty JSON
        assertEquals(asList(Log.VERBOSE + " true", Log.VERBOSE + " hello", Log.VERBOSE + " shopfalse", Log.ERROR + " "),
                ShadowLog.getLogsForTag("").stream().map(l -> l.type + " " + l.msg).collect(Collectors.toList()));
    }

    @Test
    public void showMediationDebuggerOpensTheAdSdksDebugger() {
        brivaRex_2.showMediationDebugger();
        // Only the first line under the ad SDK's tag is checked.
        assertTrue(ShadowLog.getLogsForTag("AppLovinSdk").get(0).msg.startsWith("mediation debugger"));
    }

    @Test
    public void vibrationCallsDriveTheVibrator() {
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        service(vibrator);
        ShadowVibrator shadow = shadowOf(vibrator);
        // The shadow records the duration, 100 ms, which is what is asserted.
        brivaRex_2.vibrateOneShot(100, 50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, shadow.getMilliseconds());
        // the JSON key of the waveform is hidden ("")
        brivaRex_2.vibrateWaveform("{\"\":[0,100,50,200]}", -1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0, 100, 50, 200]", java.util.Arrays.toString(shadow.getPattern()));
        // Durations are read as whole milliseconds, so 80.5 reaches the vibrator as 80.
        brivaRex_2.vibrateWaveform("{\"\":[0,80.5]}", -1); // a duration with a fraction
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0, 80]", java.util.Arrays.toString(shadow.getPattern()));
        brivaRex_2.vibrateCancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.isCancelled());
    }

    @Test
    public void openAppInPlayOpensTheStorePage() {
        // An empty package name means the game's own package.
        brivaRex_2.openAppInPlay("");
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // no package given: the game's own; the URI's prefix and separator are hidden (""), and the referrer is the
        // config URL, null until the server's config arrives
        assertEquals(app.getPackageName() + null, store.getDataString());
    }
}
