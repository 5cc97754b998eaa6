/*
 * Checks AdjustWrapper against the Adjust classes on the test classpath. init passes the app token
 * into the config. trackEvent maps a game event name to an Adjust event token through the map from
 * setParameters, and records revenue, currency and order id. Attribution changes reach the
 * registered listener. setUp resets Adjust before each init, so each test starts from an empty
 * tracked-event list and a fresh config.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdjustWrapperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Adjust.reset();
        AdjustWrapper.init(app, "app-token");
    }

    @Test
    public void initStartsAdjustWithTheToken() {
        assertEquals("app-token", Adjust.getConfig().getAppToken());
    }

    @Test
    public void eventsAreTrackedWithRevenueOnlyWhenTheKeyIsConfigured() {
        // Only the name "purchase" is mapped, here to the token evt-token.
        AdjustWrapper.setParameters(Collections.singletonMap("purchase", "evt-token"));

        assertTrue(AdjustWrapper.trackEvent("purchase", 1.99, "USD", "order-1"));
        // An unmapped name returns false and tracks nothing, which the single entry checked below
        // confirms.
        assertFalse(AdjustWrapper.trackEvent("unknown"));

        assertEquals(1, Adjust.trackedEvents.size());
        AdjustEvent event = Adjust.trackedEvents.get(0);
        assertEquals("evt-token", event.getEventToken());
        // Revenue must arrive exactly, so the delta is zero.
        assertEquals(1.99, event.getRevenue(), 0.0);
        assertEquals("USD", event.getCurrency());
        assertEquals("order-1", event.getOrderId());
    }

    @Test
    public void attributionReachesTheListener() {
        AtomicReference<AdjustAttribution> received = new AtomicReference<>();
        AdjustWrapper.setOnAttributionChangedListener(received::set);
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "SomeNetwork";

        // The change is set on Adjust itself, so the wrapper must forward it to the listener.
        Adjust.setAttribution(attribution);

        // assertSame requires the very object passed to Adjust, not an equal one.
        assertSame(attribution, received.get());
    }
}
