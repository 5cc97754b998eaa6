/*
 * Callbacks through which a session tracker hands out session ends, periodic time reports,
 * per-activity durations and activity lifecycle moments, all tied to a session id and its start
 * time.
 */
package nordeVex;

import android.app.Activity;

public interface SessionListener {
    void onSessionEnd(String id, long sessionStartTime, long sessionDuration);
    void onPeriodicReport(String id, long sessionStartTime, long periodStart, long periodDuration);
    void onActivityDuration(String id, long sessionStartTime, String activity, long activityStartTime, long duration);
    void onAfterActivityPaused();
    void onActivityPaused(Activity activity);
    void onActivityResumed(Activity activity);
    void onNewSession();
}
