/*
 * Reports ad events from a MaxAd to two tracking paths. reportAd reads the ad's fields and
 * normalizes its network name through normalizeNetwork. It logs the details through
 * AnalyticsWrapper, then passes the format, event name and normalized name to sendEvent. sendEvent
 * fans the event out to AdjustWrapper and to a static method looked up by reflection. The only
 * state is the static TAG, set once when the class loads; sendEvent catches and prints its
 * failures, but a null or non-MaxAd ad fails earlier in reportAd.
 */
package RenvaZa;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;

import java.lang.reflect.InvocationTargetException;

import tortaTra.AnalyticsWrapper;

public class AdEventReporter {

    /**
     * Log tag used only by the fallback log in normalizeNetwork; the static initializer runs
     * before any static method, so it is set before first use.
     */
    private static String TAG;

    static {
        TAG = "";
        TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    // Maps a mediated network name to its reporting name; unknown names are logged and returned unchanged.
    public static String normalizeNetwork(String network) {
        // Stays -1 unless both the hash and the exact string match, which sends the second switch
        // to its default.
        int index;
        // The hash only narrows the candidates, and each case confirms with equals because
        // different strings can share a hash; a null network throws NullPointerException here.
        switch (network.hashCode()) {
            case -2118473762:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 7 : -1;
                break;
            case -2101398755:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 1 : -1;
                break;
            case -2101048242:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 8 : -1;
                break;
            case -1911674237:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 16 : -1;
                break;
            case -1815097323:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 17 : -1;
                break;
            case -1797095055:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 19 : -1;
                break;
            case -1721428911:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 22 : -1;
                break;
            case -1654014959:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 23 : -1;
                break;
            case -1164953351:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 12 : -1;
                break;
            case -885611305:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 5 : -1;
                break;
            case -795510179:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 13 : -1;
                break;
            case -792031545:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 4 : -1;
                break;
            case -513187163:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 2 : -1;
                break;
            case 2336756:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 10 : -1;
                break;
            case 2390490:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 11 : -1;
                break;
            case 2424269:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 14 : -1;
                break;
            case 2581482:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 18 : -1;
                break;
            case 149942051:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 9 : -1;
                break;
            case 561774310:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 3 : -1;
                break;
            case 822154038:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 6 : -1;
                break;
            case 1214795319:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 0 : -1;
                break;
            case 1536087374:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 15 : -1;
                break;
            case 1553154373:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 20 : -1;
                break;
            case 2015979731:
                index = network.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) ? 21 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Each index from 0 to 23 comes from exactly one hash case. For example, an input whose
        // hashCode is 2336756 and equals that case's string gets index 10 and returns the case-10
        // value, while a different string with the same hash gets -1.
        switch (index) {
            case 0:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 1:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 2:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 3:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 4:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 5:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 6:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 7:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 8:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 9:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 10:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 11:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 12:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 13:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 14:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 15:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 16:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 17:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 18:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 19:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 20:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 21:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 22:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            case 23:
                return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            default:
                // Logs the unmatched name appended to a message and returns it as given, so
                // unknown networks are still reported under their raw name.
                Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + network);
                return network;
        }
    }

    /**
     * Overload for callers holding the ad as Object; the cast selects the MaxAd overload rather
     * than recursing. A non-MaxAd argument throws ClassCastException, and a null one passes the
     * cast but fails at getNetworkName.
     */
    public static void reportAd(String eventName, String adFormat, Object object) {
        reportAd(eventName, adFormat, (MaxAd) object);
    }

    public static void reportAd(String eventName, String adFormat, MaxAd ad) {
        // The name is normalized once and reused, so AnalyticsWrapper and both sends in sendEvent
        // see the same network name.
        String normalizedNetwork = normalizeNetwork(ad.getNetworkName());
        // Arguments are positional, and the ad unit id appears at two positions alongside the
        // revenue and placement, so keep this order when editing.
        AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                adFormat, ad.getAdUnitId(),
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), eventName, ad.getRevenue(),
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), ad.getAdUnitId(),
                normalizedNetwork, ad.getNetworkPlacement());
        sendEvent(adFormat, eventName, normalizedNetwork);
    }

    private static void sendEvent(String adFormat, String eventName, String normalizedNetwork) {
        trackEvent(eventName, adFormat);
        // Builds the combined event name as format, a separator string, then event name, and uses
        // it for both sends below.
        String eventActionSub3Value = adFormat + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + eventName;
        // Each send has its own try block, so an exception from the Adjust call does not skip the
        // reflective call.
        try {
            com.appsflyer.AdjustWrapper.logEvent(eventActionSub3Value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The class and method are found by name at runtime. The method must be static, since
            // the receiver is null, and must take (Context, String, String); it receives the app
            // context, the combined name and the normalized network.
            Class.forName(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))
                    .getMethod(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                            Context.class, String.class, String.class)
                    .invoke(null, lanriLin.AppHolder.getContext(), eventActionSub3Value, normalizedNetwork);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            // InvocationTargetException wraps whatever the invoked method throws, and the final
            // Exception catch covers the rest, such as IllegalArgumentException from invoke, so
            // sendEvent never throws to reportAd.
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void trackEvent(String event, String format) {
    }
}
