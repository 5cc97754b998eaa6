// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (an app-store service callback).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
