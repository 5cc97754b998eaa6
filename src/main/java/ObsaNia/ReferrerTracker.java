/*
 * Reads the app's install referrer through the Play Install Referrer client, then reports it,
 * stores it and passes it to a registered listener. init opens the connection. A successful setup
 * with a non-empty referrer runs handleReferrer, which calls sendEvent, trackReferrer, the store
 * write and the listener in that order. Disconnects start reconnect attempts, counted in static
 * state that every call shares. processStoredReferrer re-reports a saved referrer without
 * connecting.
 */
package ObsaNia;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppContext;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tortaTra.AnalyticsWrapper;

import zalraTo.CommonUtils;
import zalraTo.UmengUtils;

public class  ReferrerTracker {
    public static String TAG =  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    private static boolean referrerProcessed = false; // Flag to track if referrer is processed
    private static int retryCount = 0; // Counter to track the number of retry attempts

    /**
     * Holder-class idiom: INSTANCE is created on the first call, and class initialization makes
     * sure it is created once.
     */
    public static ReferrerTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ReferrerTracker INSTANCE = new ReferrerTracker();
    }
    /**
     * Set by setListener and called only from handleReferrer, after the referrer is stored; when
     * null, no one is told.
     */
    private ReferrerListener listener;
    private ReferrerTracker(){

    }
    /**
     * Replaced on each init call, so retries query and close the newest client.
     */
    private InstallReferrerClient referrerClient;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, so
     * that thread needs a Looper; delayed retries run on it.
     */
    private static final Handler handler = new Handler();
    /**
     * Created once and reused, so removeCallbacks can cancel the pending delayed retry.
     */
    private Runnable runnable = null;

    /**
     * Each reconnect attempt calls this again with the application context.
     */
    public void init(final Context context){
        // A restricted context gets no referrer lookup and no retries.
        if(context.isRestricted()){
            return;
        }
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Any other response code falls through to closing the connection with no retry;
                // retries start only from the disconnect callback.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established
                        Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            // A referrer counts only if at least one timestamp is positive;
                            // otherwise nothing is handled and referrerProcessed stays false.
                            if (response.getInstallBeginTimestampSeconds() > 0 || response.getReferrerClickTimestampSeconds() > 0) {
                                String referrer = response.getInstallReferrer();
                                Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + referrer);
                                if (!TextUtils.isEmpty(referrer)) {
                                    handleReferrer(context.getApplicationContext(), referrer);
                                    // Set after handleReferrer, so later disconnects stop
                                    // retrying.
                                    referrerProcessed = true; // Set the flag to true as referrer is processed
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app
                        Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established
                        Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                        break;
                }
                // The connection is closed after every setup result, whether or not a referrer was
                // read.
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            // Retry trace: while retryCount is below 100, each disconnect increments it and
            // reconnects at once (0 up to 100). From 100, each disconnect increments it and
            // schedules init in 3 minutes (101 to 119, 19 delayed attempts). The disconnect that
            // brings it to 120 cancels any pending retry and stops. The counter is static and is
            // never reset.
            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
                // reconnect at once while the referrer is not processed and fewer than 100 retries were made
                if (!referrerProcessed && retryCount < 100) {
                    retryCount++; // Increment the counter
                    init(context.getApplicationContext());
                } else if (!referrerProcessed) {
                    retryCount++;
                    // Once the count reaches 120, no more retries are made while the class stays
                    // loaded.
                    if(retryCount >= 120){
                        if(null != runnable){
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        return;
                    }
                    // Because one Runnable is reused, a postDelayed call made while a run is
                    // pending queues a second run of the same object.
                    if(null == runnable) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                init(context.getApplicationContext());
                            }
                        };
                    }
                    // retry after 3 minutes
                    handler.postDelayed(runnable, 3 * 60 * 1000);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setListener(ReferrerListener listener) {
        this.listener = listener;
    }
    /**
     * Reads a saved string through BrasaNex.AppUtils and returns an empty string when nothing is
     * stored.
     */
    public String getInstallReferrer(){
        return BrasaNex.AppUtils.getByKey(AppContext.getContext(),  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }
    /**
     * Sends a saved referrer only to trackReferrer; it does not fire sendEvent or the listener,
     * and does nothing when none is saved.
     */
    public void processStoredReferrer(){
        String referrer = getInstallReferrer();
        if(!TextUtils.isEmpty(referrer)){
            trackReferrer(referrer);
        }
    }
    /**
     * Errors from AnalyticsWrapper.logReferral are printed and swallowed, so a failing log never
     * stops handleReferrer.
     */
    private void trackReferrer(String ref) {

        try {
            AnalyticsWrapper.logReferral(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), ref);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * sendEvent failures are caught, so the analytics log, the store write and the listener still
     * run.
     */
    private void handleReferrer(Context context, String referrer) {
        try {
            sendEvent(context,referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackReferrer(referrer);
        // Written before the listener is called, so the listener runs only after this write
        // returns.
        BrasaNex.AppUtils.putAndCommitKey(context,JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),referrer);
        if(listener != null){
            listener.onReferrer(referrer);
        }
    }
    private void sendEvent(Context context, String referrer){
        // The package name and the raw, unencoded referrer are joined into one string and parsed
        // as a Uri, so putParam can look up fields with getQueryParameter.
        final Uri referrerUri = Uri.parse(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + context.getPackageName() + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + referrer);
        List<String> codeBlocks = Arrays.asList(
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")
        );

        // LinkedHashMap keeps the keys in codeBlocks order, so the log lines and the event see the
        // same order.
        Map<String, String> param = new LinkedHashMap<>();

        for (String codeBlock : codeBlocks) {
            putParam(referrerUri, codeBlock, param);
        }

        // Log all parameters using the same TAG
        for (Map.Entry<String, String> entry : param.entrySet()) {
            Log.v(TAG,  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + entry.getKey() +  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + entry.getValue());
        }

        // Sent even when param is empty, which happens when no key found a value.
        UmengUtils.onEvent(context,JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),param);

    }
    /**
     * getQueryParameter returns null for an absent key and returns the value decoded;
     * TextUtils.isEmpty rejects both null and "", so the map holds only keys with non-empty
     * values.
     */
    private void putParam(Uri referrerUri,String key,Map<String,String> param){
        String res = referrerUri.getQueryParameter(key);
        if(!TextUtils.isEmpty(res)){
            param.put(key,res);
        }
    }

}
