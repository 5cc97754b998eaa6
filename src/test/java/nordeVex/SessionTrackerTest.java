/*
 * Checks the timed events the session tracker sends to MobclickAgent. After initInstall, a
 * foreground activity produces an event every 30 s carrying the period's length. Going to the
 * background reports the session's length. Coming back after more than 30 s counts a new session.
 * The event list is cleared before the phases it indexes, so index 0 and the last entry refer to
 * that phase only.
 */
package nordeVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// the session tracker is registered once per process, so this class gets a sandbox of its own (instrumentedPackages)
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"nordeVex"})
public class SessionTrackerTest {

    @Test
    public void foregroundBackgroundAndTimedEventsReachUmeng() {
        Application app = RuntimeEnvironment.getApplication();
        callaVan.AnalyticsManager.getInstance().initInstall(app);
        // setup brings the activity to resumed, which puts the app in the foreground and starts
        // the 30 s period.
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();

        // every 30 s in the foreground: a timed event with the period's length
        MobclickAgent.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Values are in milliseconds: 30 s is 30000.
        assertEquals(Integer.valueOf(30000), MobclickAgent.events.get(0).value);

        // to the background: the session's length
        game.pause().stop();
        // About 30 s passed between the resume and the stop, and the delta allows 1 s either way.
        assertEquals(30000, last().value, 1000);

        // back after more than 30 s away: a new session is counted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        MobclickAgent.clear();
        game.start().resume();
        assertEquals(1, MobclickAgent.events.size());
        // The new-session event carries no value, unlike the timed and session-length events.
        assertNull(last().value);
    }

    // Returns the most recent event; it throws if nothing has been recorded.
    private static MobclickAgent.Event last() {
        List<MobclickAgent.Event> events = MobclickAgent.events;
        return events.get(events.size() - 1);
    }
}
