/*
 * Starts the whole program against a LoopbackServer and checks two things: config answers sent
 * over the link are merged into the config singletons, and lookups fall back to the given
 * defaults. The order of steps matters. Connectivity is served and the gateway host list replaced
 * before the activity starts. The session must be ready before init. Each answerNext is queued
 * before the call that requests it. Last come the scripts the JS bridge received.
 */
package dalriLia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.appsflyer.plugin.cocos.v310.AppActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Link;
import server.LoopbackServer;

import CyviVik.brivaRex_2;
import callaVan.AnalyticsManager;

// the started program (as CyviVik.StartTest); the config singletons keep what they merged, so this class gets a
// sandbox of its own (instrumentedPackages)
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"dalriLia"})
public class RemoteConfigTest {

    @Test
    public void serverConfigIsMergedAndValuesFallBackToDefaults() throws Exception {
        // the link looks the connectivity service up, and reads the handshake's code, under hidden names ("")
        Application app = RuntimeEnvironment.getApplication();
        Link.serveConnectivity(app);
        LoopbackServer server = new LoopbackServer("{\"\":200}");
        // The local server becomes the only gateway, so the program's link connects there.
        com.appsflyer.GatewayServers.hosts = new String[]{server.start()};
        try {
            Robolectric.buildActivity(AppActivity.class).setup();
            // init's config request travels over the link, so the test waits until the session is
            // ready.
            Link.waitFor(renveBex.Session.getInstance()::isReady);

            // the game's init asks the server for the config; its answer comes back over the link
            server.answerNext("{\"lgFqMcm_flower\":true,\"zdufVfP_flower\":50,\"data\":{\"XocYBJo_flower\":{\"version\":\"7\","
                    + "\"dDox4uQ_flower\":{\"vip\":true,\"sound\":1,\"speed\":1.5,\"title\":\"Gold\"}}}}");
            // init sends the config request; the answer queued above is what the server returns to
            // it.
            brivaRex_2.init("game");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // vip is true only once the answer has been merged, so this waits for the merge.
            Link.waitFor(() -> brivaRex_2.getEnableFunc("vip"));
            // a later answer with the rate only: the rate follows, the flag stays
            server.answerNext("{\"zdufVfP_flower\":20}");
            // refreshConfig sends a new request, and the rate-only answer queued just above comes
            // back for it.
            AnalyticsManager.getInstance().refreshConfig();
            Link.waitFor(() -> AnalyticsManager.getInstance().getRate() == 20f);

            // speed and title came only in the first answer, so reading them here shows that the
            // second merge kept them.
            assertEquals(1.5f, brivaRex_2.getNumberValue("speed", 0f), 0f);
            assertEquals("Gold", brivaRex_2.getStringValue("title", "none"));
            assertTrue(brivaRex_2.getEnableFunc("sound")); // a flag given as the number 1
            // For an absent key, getEnableFunc returns false, while the typed getters below return
            // the default each is given.
            assertFalse(brivaRex_2.getEnableFunc("absent"));
            assertTrue(brivaRex_2.getBooleanValue("absent", true));
            assertEquals(3f, brivaRex_2.getNumberValue("absent", 3f), 0f);
            assertEquals("none", brivaRex_2.getStringValue("absent", "none"));
            assertTrue(AnalyticsManager.getInstance().isReady());
            // the JS function names are hidden (""): the config-missing call (no value), init's flag (true before any
            // answer: the stored flag's default) and the server's flag, once (the rate-only answer keeps it). The answer's call runs on the link's
            // thread, so its place among init's calls is not fixed
            List<String> scripts = new ArrayList<>(CocosJavascriptJavaBridge.scripts);
            // Sorting makes the comparison independent of the order in which the calls reached the
            // bridge.
            Collections.sort(scripts);
            assertEquals(asList("", "true", "true"), scripts);
        } finally {
            // In finally, the server stops even when an assertion fails.
            server.stop();
        }
    }

}
