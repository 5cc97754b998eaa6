package tortaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Link;

// the reporter starts once per process, so this class gets a sandbox of its own (instrumentedPackages)
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"tortaTra"})
public class AnalyticsTest {

    @Test
    public void gameEventsWaitForLoginThenGoToTheServerAndAreKeptWhenItFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the reporter looks the connectivity service up under its hidden name
        Link.serveConnectivity(app);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            callaVan.AnalyticsManager.getInstance().initInstall(app);
            CyviVik.brivaRex_2.logEvent("level_up", false);
            CyviVik.brivaRex_2.logEventStatus("stage", "won", false);
            CyviVik.brivaRex_2.logEventNormal("shop", "{\"gold\":5}", false);
            Map<String, Object> values = new HashMap<>();
            values.put("gold", 5);
            CyviVik.brivaRex_2.logEventNormal("shop", values, false);
            // nobody logged in yet: the events stay queued
            assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));

            String gateway = "http://127.0.0.1:" + server.getPort();
            CyviVik.brivaRex_2.onLoginSuccess("user-1", gateway + "/");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(gateway, tortaTra_2.z4JVag3_flower());
            RecordedRequest handshake = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull(handshake);
            assertEquals("POST", handshake.getMethod());
            assertTrue(handshake.getBody().readUtf8().contains("127.0.0.1:" + server.getPort()));

            // the server failed: the batch is kept and goes out again on the next flush
            Analytics.flush();
            assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        } finally {
            server.shutdown();
        }
    }
}
