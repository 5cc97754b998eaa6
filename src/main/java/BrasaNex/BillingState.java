/*
 * Static slots written by BillingHelper and read from BillingService's listener methods.
 */
package BrasaNex;

import android.app.Activity;

public class BillingState {

    public static Activity activity;

    public static BillingCallback callback;

    public static String extraInfo = "";
}
