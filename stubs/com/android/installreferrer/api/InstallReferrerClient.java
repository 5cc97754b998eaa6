// Stand-in for the Play install referrer library's InstallReferrerClient (not served by any registry). There is no
// store here, so the service is unavailable unless a test hands in a referrer with setTestReferrer.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;

        private InstallReferrerResponse() {
        }
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new InstallReferrerClient();
        }
    }

    private static volatile ReferrerDetails testReferrer;
    private static volatile boolean testDisconnected;

    private ReferrerDetails connectedDetails;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Answers at once: OK when a test referrer is set, otherwise SERVICE_UNAVAILABLE, or a lost service. */
    public void startConnection(InstallReferrerStateListener listener) {
        if (testDisconnected) {
            listener.onInstallReferrerServiceDisconnected();
            return;
        }
        ReferrerDetails details = testReferrer;
        connectedDetails = details;
        listener.onInstallReferrerSetupFinished(details != null
                ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        ReferrerDetails details = connectedDetails;
        if (details == null) {
            throw new IllegalStateException("Service not connected.");
        }
        return details;
    }

    public void endConnection() {
        connectedDetails = null;
    }

    // ---- test hooks ----

    /** Makes later connections answer OK with these details (timestamps in seconds). */
    public static void setTestReferrer(String referrer, long referrerClickTimestampSeconds,
                                       long installBeginTimestampSeconds) {
        testReferrer = new ReferrerDetails(referrer, referrerClickTimestampSeconds, installBeginTimestampSeconds);
    }

    /** Makes later connections lose the service (true) or answer again (false). */
    public static void setTestDisconnected(boolean disconnected) {
        testDisconnected = disconnected;
    }

    /** Back to the default: the service is unavailable. */
    public static void clearTestReferrer() {
        testReferrer = null;
    }
}
