// Stand-in for the Play install referrer library's InstallReferrerStateListener (not served by any registry).
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
