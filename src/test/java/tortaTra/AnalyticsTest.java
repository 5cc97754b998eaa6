/*
 * Runs the analytics path of the started app under Robolectric and watches what reaches the
 * network. Events logged through CyviVik.brivaRex_2 before onLoginSuccess must not be sent. The
 * login call sets the gateway URL that the upload then opens, and a later Analytics.flush must
 * open the gateway again. A JVM-wide URL stream handler for a made-up gateway scheme takes the
 * network's place, recording every connection URL in sends without opening a socket.
 */
package tortaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Link;

// the started program (the manifest's App starts the reporter once per process), so this class gets a sandbox of
// its own (instrumentedPackages)
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"tortaTra"})
public class AnalyticsTest {
    // each connection the uploader opened to the gateway
    private static final List<String> sends = new CopyOnWriteArrayList<>();

    @Test
    public void gameEventsWaitForLoginAndAreKeptAndTriedAgainWhenTheSendFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the reporter looks the connectivity service up under its hidden name
        Link.serveConnectivity(app);
        // the gateway of a made-up scheme: this JVM hands its connections to the test, which sees each send
        URL.setURLStreamHandlerFactory(protocol -> !"gateway".equals(protocol) ? null : new URLStreamHandler() {
            // The factory answers null for every other scheme, so the JDK keeps its default
            // handlers for those.
            @Override
            protected URLConnection openConnection(URL url) {
                sends.add(url.toString());
                return new HttpURLConnection(url) {
                    public void connect() { }
                    public void disconnect() { }
                    public boolean usingProxy() { return false; }
                };
            }
        });

        CyviVik.brivaRex_2.logEvent("level_up", false);
        CyviVik.brivaRex_2.logEventStatus("stage", "won", false);
        CyviVik.brivaRex_2.logEventNormal("shop", "{\"gold\":5}", false);
        Map<String, Object> values = new HashMap<>();
        values.put("gold", 5);
        CyviVik.brivaRex_2.logEventNormal("shop", values, false);
        // nobody logged in yet: the events stay queued
        Thread.sleep(300);
        // The 300 ms pause gives background threads time to send, so an empty list means nothing
        // went out, not just nothing yet.
        assertTrue(sends.isEmpty());

        // The URL goes in with a trailing slash, and the check below needs LoginInfo to hand it
        // back without one.
        CyviVik.brivaRex_2.onLoginSuccess("user-1", "gateway://events/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("gateway://events", LoginInfo.getGatewayUrl());
        Link.waitFor(() -> !sends.isEmpty());
        assertEquals("gateway://events", sends.get(0));

        // the request method is hidden (""), so the send fails: the batch is kept and goes out again on the next flush
        int tried = sends.size();
        Analytics.flush();
        Link.waitFor(() -> sends.size() > tried);
    }
}
