/*
 * Tracks app usage sessions from activity lifecycle callbacks and a few broadcast actions, and
 * passes the results to a SessionListener. Time comes from a wall-clock base advanced by the
 * monotonic clock. Resuming an activity starts or continues a session and records its start time;
 * pausing reports that activity's duration plus a periodic report; stopping the last started
 * activity ends the session. A main-thread handler re-posts a periodic report every
 * reportIntervalSeconds while the session is active. The flags isActive and isNewSession decide
 * whether a resume opens a session and whether it gets a fresh id.
 */
package nordeVex;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import tortaTra.AnalyticsWrapper;
import BrasaNex.AppUtils;
import lanriLin.AppHolder;

public class SessionTracker {
    private final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    private boolean DEBUG = false;
    private boolean isActive = true;
    /**
     * Static, so the guard in init holds across all instances in the process, not just this one.
     */
    private static boolean isInit = false;
    private boolean isNewSession = true;
    private boolean isReady = false;
    private boolean isStopped=false;
    private long sessionStartTime = 0;
    private long bootElapsedBase = SystemClock.elapsedRealtime();
    private long wallClockBase   = System.currentTimeMillis();
    private ActionReceiver actionReceiver;
    private List<Activity> activityStack = null;
    private Activity currentActivity;
    private int startedCount = 0;
    private String sessionId = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    /**
     * Start time belonging to sessionId; it can stay older than sessionStartTime when a session
     * restarts without a fresh id.
     */
    private long sessionIdStartTime = 0L;
    private final Random random = new Random();
    private long lastReportTime = 0;
    /**
     * Used both as the report delay and, plus 10 seconds, as the timeout in checkSessionTimeout.
     */
    private long reportIntervalSeconds = 30;
    private SessionListener listener;
    /**
     * Keyed by activity class name, so two live instances of one class share a slot and the later
     * resume overwrites the earlier start time.
     */
    private final Map<String,Long> activityStartTimes = new LinkedHashMap<>();

    public void init(Context context,SessionListener listener) {
        if (isInit) {
            Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return;
        }
        resetTimeBase();
        actionReceiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        filter.addAction(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        filter.addAction(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        context.getApplicationContext().registerReceiver(actionReceiver, filter);
        Application app = (Application) context.getApplicationContext();
        DEBUG = isDebug(context);
        // listener is assigned before startNewSession so its onNewSession call reaches the new
        // listener.
        if(activityStack!=null)activityStack.clear();
        activityStack = new LinkedList<>();
        this.listener = listener;
        startNewSession();
        registerLifecycle(app);
        AppHolder.getHandler().postDelayed(reportRunnable, reportIntervalSeconds * 1000L);
        // Set only after setup finishes, so a call that throws partway through leaves init
        // callable again.
        isInit = true;
    }

    private void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle bundle) {
                log(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + activity.getComponentName().getClassName());
            }
            @Override public void onActivityStarted(Activity activity) {
                log(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + activity.getComponentName().getClassName());
                startedCount++;
            }
            @Override public void onActivityResumed(Activity activity) {
                try {
                    if(listener!=null) listener.onActivityResumed(activity);
                    Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    // A missing value gives 0, making the interval huge, so a first resume counts
                    // as a new session.
                    long lastResumeTime = AppUtils.getByKey(AppHolder.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 0L);
                    long intervalMs = System.currentTimeMillis() - lastResumeTime;
                    Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + intervalMs);
                    // Cleared first so that only a long absence marks the session as new;
                    // startNewSession and checkSessionTimeout below read this flag.
                    isNewSession = false;
                    // back after more than 30 seconds away: count it as a new session
                    if (intervalMs > 30000) {
                        AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), null, true, false);
                        AppUtils.putAndCommitKey(AppHolder.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), System.currentTimeMillis());
                        try {
                            MobclickAgent.onEvent(AppHolder.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                            Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isNewSession = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String className = activity.getComponentName().getClassName();
                log(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + className);
                // Recorded before the session checks, so the duration later reported on pause
                // starts at this resume.
                activityStartTimes.put(className, currentTime());
                // Only reopens after endSession has cleared isActive; a fresh id is made only if
                // isNewSession is true at this point.
                if(!isActive)startNewSession();
                checkSessionTimeout();
                if(startedCount<0)startedCount=0;
            }
            @Override public void onActivityPaused(Activity activity) {
                try {
                    if(listener!=null) listener.onActivityPaused(activity);
                    Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    // The pause time is written before the duration report so it is stored even if
                    // reporting fails.
                    AppUtils.putAndCommitKey(AppHolder.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), System.currentTimeMillis());
                } catch (Exception e) {}
                String className = activity.getComponentName().getClassName();
                log(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + className);
                // Reports this activity's duration and then a periodic report, before
                // onAfterActivityPaused tells the listener pausing is done.
                reportActivityEnd(className);
                if(listener!=null) listener.onAfterActivityPaused();

            }
            @Override public void onActivityStopped(Activity activity) {
                log(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + activity.getComponentName().getClassName());
                startedCount--;
                // last visible activity stopped: the app went to the background
                if (startedCount == 0) {
                    endSession(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                }
            }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
            @Override public void onActivityDestroyed(Activity activity) {
                log(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + activity.getComponentName().getClassName());
            }
        });
    }

    private boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private void log(String msg) { if (DEBUG) Log.v(TAG, msg); }

    /**
     * Returns the last element of activityStack, or null when it is empty or not yet created.
     */
    private Activity getTopActivity() {
        if (activityStack != null && activityStack.size() > 0)
            return activityStack.get(activityStack.size() - 1);
        return null;
    }

    private boolean removeActivity(Activity activity) {
        if (activityStack != null && activityStack.size() > 0)
            return activityStack.remove(activity);
        return false;
    }

    private void resetTimeBase() {
        bootElapsedBase = SystemClock.elapsedRealtime();
        wallClockBase   = System.currentTimeMillis();
    }

    // wall-clock time advanced by the monotonic clock, so later changes of the system clock don't affect it
    private long currentTime() {
        // Example: wallClockBase 1,000,000 and bootElapsedBase 5,000 with elapsedRealtime now
        // 8,000 gives 1,003,000.
        return wallClockBase + (SystemClock.elapsedRealtime() - bootElapsedBase);
    }

    private void startNewSession() {
        // Logs the previous session's start time, since resetSession below has not yet updated it.
        log(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + sessionStartTime);
        if (listener != null) listener.onNewSession();
        resetSession();
    }

    /**
     * Always moves sessionStartTime and the report baseline to now and reschedules the periodic
     * report, but replaces the id only when isNewSession is set.
     */
    private void resetSession() {
        sessionStartTime = currentTime();
        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        if(isNewSession){
            // The id is the start time followed by a number from 0 to 999, so a start of 5000 and
            // a draw of 42 give "500042".
            sessionId = "" + sessionStartTime + random.nextInt(1000);
            sessionIdStartTime = sessionStartTime;
        }
        lastReportTime = sessionStartTime;
        isActive = true;
        scheduleReport();
    }

    // no periodic report for longer than the interval plus a margin: start over with a new session
    private void checkSessionTimeout() {
        long now = currentTime();
        // With the default interval of 30 the limit is 40,000 ms: lastReportTime 100,000 and now
        // 141,000 gives 41,000, so the session is reset with a new id.
        if(now - lastReportTime >  (reportIntervalSeconds + 10) * 1000){
            isNewSession = true;
            resetSession();
        }
    }

    /**
     * Reports the session at most once: after isActive is cleared, later calls return until a
     * resume reopens the session.
     */
    private void endSession(String reason) {

        if (!isActive) return;
        long now = currentTime();
        if (listener != null) {
            // Measured from sessionStartTime, while the id and start time passed on come from the
            // session that made the id.
            long dur = now - sessionStartTime;
            log(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + reason + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + dur);
            listener.onSessionEnd(sessionId,sessionIdStartTime, dur);
        }
        isActive = false;
    }
    private void reportActivityEnd(String activityName){
        try{
            if(!TextUtils.isEmpty(activityName)){
                // If no start time was stored for this name, unboxing the null result throws, the
                // catch skips the duration report, and the periodic report still runs.
                long startTime = activityStartTimes.remove(activityName);
                long durationTime = currentTime() - startTime;
                if(listener!=null){
                    reportActivity(sessionId,sessionIdStartTime,activityName,startTime,durationTime);
                }
            }
        }catch (Exception e){

        }
        reportPeriodic();
    }

    /**
     * Drops the report while the session is inactive, so pauses after endSession produce no
     * activity durations.
     */
    private void reportActivity(String sessionId,long sessionStartTime,String activity,long activityStartTime,long duration){
        if (!isActive)return;
        listener.onActivityDuration(sessionId,sessionStartTime,activity,activityStartTime,duration);
    }


    /**
     * Returning without rescheduling when inactive stops the report chain until resetSession or
     * reportPeriodic posts it again.
     */
    private final Runnable reportRunnable = new Runnable() {
        @Override public void run() {
            if (!isActive) return;
            reportPeriodic();
        }
    };

    /**
     * Reports the time since the previous report and moves the baseline to now; it does not check
     * isActive, and it reschedules even when the listener is null or the report throws.
     */
    private void reportPeriodic() {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        try{
            long now = currentTime();
            if (listener != null) {
                // Example: lastReportTime 100,000 and now 130,500 report a 30,500 ms period
                // starting at 100,000.
                long dur = now - lastReportTime;
                listener.onPeriodicReport(sessionId,sessionIdStartTime, lastReportTime, dur);
                lastReportTime = now;
                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + dur);
            }
        }catch (Exception e){
            Log.e(TAG,JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            e.printStackTrace();
        }
        scheduleReport();
    }

    /**
     * Removing the pending runnable first keeps at most one report queued from this path, so each
     * report restarts the interval.
     */
    private void scheduleReport() {
        try {
            AppHolder.getHandler().removeCallbacks(reportRunnable);
        } catch (Exception ignored) {}
        try{
            AppHolder.getHandler().postDelayed(reportRunnable, reportIntervalSeconds * 1000L);
        }catch (Exception e){}
    }

    private void cleanup() {
    }
    private class ActionReceiver extends BroadcastReceiver{
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            this.action = intent.getAction();
            // Only the second action affects the session: it sends a last periodic report while
            // active and then ends the session; the first action only logs and the third does
            // nothing.
            if (JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "").equals(action)){
                Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            }else if(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "").equals(action)){
                Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                if(isActive)reportPeriodic();
                endSession(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            }else if(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "").equals(action)){
            }
        }
    }

    private void unregisterCallbacks(Application application) {
    }

}
