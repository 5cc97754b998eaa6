/*
 * Runs one whole first start of the program against a loopback server. It checks that the SDK's
 * parts hear about resume, and that the link comes up on its own. Server answers are held back
 * until the game calls init, then handed to JS in a fixed order and never twice. A connectivity
 * broadcast brings back a lost link, and the lifecycle states are followed through pause, restart
 * and destroy. The server is stopped in finally whatever the outcome.
 */
package CyviVik;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.plugin.cocos.v310.AppActivity;
import com.appsflyer.AppContext;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.Link;
import server.LoopbackServer;

// a first start of the program (a sandbox of its own, instrumentedPackages): the manifest's App, then AppActivity
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.appsflyer.plugin.cocos.v310"})
public class StartTest {

    @Test
    public void theProgramStartsAndTheGameIsAnsweredOnceReady() throws Exception {
        // the link looks the connectivity service up, and reads the handshake's code, under hidden names ("")
        Application app = RuntimeEnvironment.getApplication();
        Link.serveConnectivity(app);
        LoopbackServer server = new LoopbackServer("{\"\":200}");
        // Set before the activity is built, so the link connects to the loopback server.
        com.appsflyer.GatewayServers.hosts = new String[]{server.start()};
        try {
            ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
            AppActivity activity = controller.get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Read right after setup, when the cover is the last child of the content group.
            View cover = content.getChildAt(content.getChildCount() - 1); // over the game until it is ready
            // resumed: the SDK's parts hear of it, and the link comes up by itself
            assertResumed(activity, true);
            assertSame(activity, NetOptCtrl.getInstance().getCurrentActivity());
            Link.waitFor(renveBex.Session.getInstance()::isReady);

            // the game is not ready yet: an answer of the server waits. Here to a p-max request with a bad JSON, which
            // the code catches: it asks for no ids (the loopback server answers with the request)
            List<String> answers = new CopyOnWriteArrayList<>();
            // Collects the extra text of every BiI8mDn_flower event, the channel on which server
            // answers arrive.
            AlvoVel.EventBus.getInstance().subscribe((event, message) -> answers.add(((dalneRex.PayloadEnvelope) message).extra),
                    AlvoVel.Event.BiI8mDn_flower);
            brivaRex_2.pMaxGetConfig("{ids:");
            // Waited for, because the answer comes in on the socket's thread, not the main looper.
            Link.waitFor(() -> answers.stream().anyMatch(a -> a.contains("\"ids\":[]")));
            String answer = answers.stream().filter(a -> a.contains("\"ids\":[]")).findFirst().get();
            // No script has run and the cover is still attached, so the answer is being held until
            // the game is ready.
            assertTrue(CocosJavascriptJavaBridge.scripts.isEmpty());
            assertSame(content, cover.getParent());

            brivaRex_2.init("game");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // After init and a short idle the game counts as ready, and the cover is gone.
            assertTrue(ActivityLifecycle.getInstance().gameReady);
            assertNull(cover.getParent());
            // the JS function names are hidden (""): each script is just the value handed on. The config-missing call
            // (no value), the flag (true: the loopback server echoed the config request, an answer) and the waiting answer
            assertEquals(asList("", "true", answer), CocosJavascriptJavaBridge.scripts);
            // init again: the answer went through, so it is not sent twice
            brivaRex_2.init("game");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Exactly one copy of the answer shows the held answer was handed over once and then
            // dropped.
            assertEquals(1, java.util.Collections.frequency(CocosJavascriptJavaBridge.scripts, answer));

            // the link is lost; a connectivity change through Android brings it back before any backoff runs out
            server.closeLink();
            Link.waitFor(() -> !renveBex.Session.getInstance().isReady());
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            Link.waitFor(renveBex.Session.getInstance()::isReady);
            // Two openings: the first connection and the one the broadcast started.
            assertEquals(2, server.opened.get());

            controller.pause();
            assertResumed(activity, false);
            // A full stop-to-resume cycle must bring every foreground flag back.
            controller.stop().restart().start().resume();
            assertResumed(activity, true);
            // Sends an activity result through the lifecycle so the SDK's result path runs without
            // failing.
            activity.startActivityForResult(new Intent("pick"), 7);
            shadowOf(activity).receiveResult(new Intent("pick"), Activity.RESULT_OK, null); // NetOpt's stand-in keeps none
            controller.pause().stop().destroy();
            // After destroy, NetOptCtrl no longer keeps a current activity.
            assertNull(NetOptCtrl.getInstance().getCurrentActivity());
        } finally {
            server.stop();
        }
    }

    // The three foreground flags must always agree, and Umeng must see the resumed activity or
    // null.
    private static void assertResumed(Activity activity, boolean resumed) {
        assertEquals(resumed, AppContext.isForeground);
        assertEquals(resumed ? activity : null, MobclickAgent.resumedContext);
        assertEquals(resumed, Adjust.isResumed());
    }

}
