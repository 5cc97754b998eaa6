/*
 * Tests ReferrerTracker against InstallReferrerClient's test hooks. With a referrer available, one
 * init gives it to the listener and the getter and reports one Umeng event. With the service lost,
 * retries on the main looper bring the referrer once the service is back. tearDown resets the
 * client's static test state so the next test starts connected and empty.
 */
package ObsaNia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.AppContext;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        InstallReferrerClient.clearTestReferrer();
        InstallReferrerClient.setTestDisconnected(false);
    }

    @Test
    public void theStoreReferrerIsStoredReportedAndHandedToTheListener() {
        AppContext.init(app);
        StringBuilder heard = new StringBuilder();
        // The listener is set before init, because the referrer can be delivered during init
        // itself.
        ReferrerTracker.getInstance().setListener(heard::append);
        MobclickAgent.clear();
        InstallReferrerClient.setTestReferrer("utm_source=store", 100, 200);

        ReferrerTracker.getInstance().init(app);

        // Asserted with no looper idle, so here the referrer arrives during init.
        assertEquals("utm_source=store", heard.toString());
        assertEquals("utm_source=store", ReferrerTracker.getInstance().getInstallReferrer());
        assertEquals(1, MobclickAgent.events.size());
    }

    @Test
    public void aLostServiceIsRetriedUntilTheReferrerArrives() {
        AppContext.init(app);
        StringBuilder heard = new StringBuilder();
        ReferrerTracker.getInstance().setListener(heard::append);
        InstallReferrerClient.setTestDisconnected(true);

        ReferrerTracker.getInstance().init(app);
        // While the service is disconnected, nothing reaches the listener.
        assertEquals("", heard.toString());

        InstallReferrerClient.setTestDisconnected(false);
        InstallReferrerClient.setTestReferrer("utm_source=later", 100, 200);
        // Three minutes of main-looper time run every retry posted in that window; the test only
        // shows that a retry falls within it.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.MINUTES);

        assertEquals("utm_source=later", heard.toString());
    }
}
