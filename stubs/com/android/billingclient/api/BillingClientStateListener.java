// Stand-in for Google Play Billing's BillingClientStateListener (an app-store service callback).
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
