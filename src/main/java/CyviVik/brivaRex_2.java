/*
 * Connects a game's JS layer to native ad, analytics, billing, device and remote-config services
 * through static methods. Most methods write a verbose log line under TAG. They then either query
 * a singleton (brivaRex.AdManager, callaVan.AnalyticsManager, AnalyticsWrapper, DeviceUtils) on
 * the caller's thread and return its answer, or post the work to AppContext's handler so it runs
 * later on that handler's thread. Several queries come in pairs. One form returns the value; its
 * twin takes an Object cb and sends the same value back through ExportJavaFunction.CallBackToJS
 * under a fixed key. init marks the game ready and, after a short delay, hides the content cover
 * and sends pending reports.
 */
package CyviVik;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonProvider;
import com.google.gson.reflect.TypeToken;
import com.appsflyer.MediationHelper;
import com.appsflyer.AppContext;
import com.appsflyer.UmengWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tortaTra.AnalyticsWrapper;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

import zalraTo.VibrationUtils;

public class brivaRex_2 {
    /**
     * TAG is shared by every log call in the class and is computed once, when the class loads,
     * from RenvaZa.
     */
    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static void init(String gameId) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // The flag is set on the caller's thread before anything is posted, so code that checks
        // gameReady sees true as soon as init returns, even before the delayed work below has run.
        ActivityLifecycle.getInstance().gameReady = true;
        // Both steps share one runnable that fires about 10 ms later: the cover is hidden first,
        // then ReportManager sends whatever it has queued.
        AppContext.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                zalraTo.ContentCover.getInstance().hide();
                ReportManager.getInstance().sendPending();
            }
        }, 10);
    }

    /**
     * 可选，登录成功执行这个
     * userId       用户id
     * userName 用户名称
     */
    public static void onLoginSuccess(String userId, String userName) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // userId and userName are passed unchanged to AnalyticsWrapper; nothing here checks them.
        AnalyticsWrapper.onLoginSuccess(userId, userName);
    }

    public static boolean hasRewardedVideoAd(String scene) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // Runs synchronously on the caller's thread, unlike the show methods, which post their
        // work.
        return brivaRex.AdManager.getInstance().hasRewardedVideo(scene);
    }

    public static void JalbeZo(Object cb, String scene) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // Makes the same check as hasRewardedVideoAd, but the result goes to the JS callback cb
        // under a fixed key instead of being returned.
        boolean enable = brivaRex.AdManager.getInstance().hasRewardedVideo(scene);
        ExportJavaFunction.CallBackToJS(cb, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), enable);
    }

    public static void showRewardedVideoAd(String scene) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // Posting makes the call asynchronous: this method returns before AdManager has tried to
        // show anything, so callers cannot learn the outcome from here.
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                brivaRex.AdManager.getInstance().showRewardedVideo(scene);
            }
        });
    }

    public static boolean hasInterstitialAd(String scene) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return brivaRex.AdManager.getInstance().hasInterstitialAd(scene);
    }

    public static void RenvaZa(Object cb, String scene) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // This is the callback twin of hasInterstitialAd and reaches the same AdManager check.
        boolean enable = brivaRex.AdManager.getInstance().hasInterstitialAd(scene);
        ExportJavaFunction.CallBackToJS(cb, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), enable);
    }

    public static void showInterstitialAd(String scene) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // The interstitial is shown later on the handler's thread, in the same way as the rewarded
        // video.
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                brivaRex.AdManager.getInstance().showInterstitialAd(scene);
            }
        });
    }

    public static void showBannerAd(final int bannerAdGravity) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The gravity int is captured as final and forwarded unchanged, so its meaning is
                // whatever AdManager.showBannerAd gives it.
                brivaRex.AdManager.getInstance().showBannerAd(bannerAdGravity);
            }
        });
    }

    public static void dismissBannerAd() {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                brivaRex.AdManager.getInstance().hideBannerAd();
            }
        });
    }

    public static void logEvent(String event) {
        // Defaults send_immediate to false, so the event follows AnalyticsWrapper's non-immediate
        // path.
        logEvent(event, false);
    }

    public static void logEvent(String event, boolean send_immediate) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + event + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + send_immediate);
        // An event equal to this fixed string is dropped before it reaches AnalyticsWrapper; the
        // log line above still records it.
        if (JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "").equals(event)) {
            return;
        }
        // The integer 1 is passed as the numeric argument, so each call of this overload
        // contributes one unit for the event.
        AnalyticsWrapper.logEvent(event, 1, send_immediate);
    }

    public static void logEventStatus(String event, String status) {
        logEventStatus(event, status, false);
    }

    public static void logEventStatus(String event, String status, boolean send_immediate) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + event + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + status + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + send_immediate);
        // Applies the same fixed-string filter as logEvent, so a matching event is ignored here as
        // well, whatever its status.
        if (JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "").equals(event)) {
            return;
        }
        AnalyticsWrapper.logEvent(event, status, send_immediate);
    }

    public static void logEventNormal(String event, String jsonStr) {
        logEventNormal(event, jsonStr, false);
    }

    /**
     * 发送事件到第三方
     *
     * @param jsonStr 事件的参数，json 格式字符串
     */
    public static void logEventNormal(String event, String jsonStr, boolean send_immediate) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + event + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + send_immediate);
        // TextUtils.isEmpty treats null and "" alike, so either one logs an error and sends
        // nothing.
        if (TextUtils.isEmpty(jsonStr)) {
            Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        } else {
            try {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
                // HashMap<String, Object>. Malformed JSON throws into the catch below, and the
                // event is then dropped with only a stack trace.
                HashMap<String, Object> map = GsonProvider.getGson().fromJson(jsonStr, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                AnalyticsWrapper.logEvent(event, map, send_immediate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void logEventNormal(String event, Map<String, Object> event_value) {
        logEventNormal(event, event_value, false);
    }

    /**
     * 发送事件到第三方
     *
     * @param event_value 事件的参数，map 格式
     */
    public static void logEventNormal(String event, Map<String, Object> event_value, boolean send_immediate) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + event + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + send_immediate);
        // No filtering or validation takes place here: event_value goes straight to
        // AnalyticsWrapper as the caller supplied it.
        AnalyticsWrapper.logEvent(event, event_value, send_immediate);
    }

    public static void setLogDebug(boolean o) {
        // The flag is only written to the log; no debug setting is changed by this method.
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + o);
    }

    /**
     * 报告异常的情况
     */
    public static void reportError(String err) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // The error text is forwarded unchanged to UmengWrapper.reportError.
        UmengWrapper.reportError(err);
    }

    /**
     * 仅统计点击量
     */
    public static void onEvent(final String event_id) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // MobclickAgent is called inside the posted runnable with the application context from
        // AppContext, so the caller's thread never touches it.
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(AppContext.getContext(), event_id);
            }
        });
    }

    /**
     * 仅统计点击量
     */
    public static void onEvent(final String event_id, final String label) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(AppContext.getContext(), event_id, label);
            }
        });
    }

    /**
     * 统计自定义的属性 map 属性和数值都为 string 类型
     */
    public static void onEventMap(final String event_id, final String map) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // Parsing happens on the caller's thread before anything is posted. When parseJsonStrToMap
        // returns null, no event is posted and no error is logged.
        final Map<String, String> map1 = zalraTo.CommonUtils.parseJsonStrToMap(map);
        if (map1 != null) {
            AppContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(AppContext.getContext(), event_id, map1);
                }
            });
        }
    }

    /**
     * 统计自定义的属性 map 属性和数值都为 string 类型
     */
    public static void onEventMap(final String event_id, final Map<String, String> map) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // The map is captured by reference, not copied, so changes the caller makes before the
        // runnable runs are what MobclickAgent receives. A null map records nothing.
        if (map != null) {
            AppContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(AppContext.getContext(), event_id, map);
                }
            });
        }
    }

    /**
     * 累积统计量
     */
    public static void onEventValue(String event_id, final String map, int du) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        Map<String, String> map1 = zalraTo.CommonUtils.parseJsonStrToMap(map);
        // Unlike onEventMap, a null parse result does not drop the event: an empty map is put in
        // its place, so the counted value du is still recorded. For example, input that parses to
        // null with du = 5 posts event_id with no attributes and the value 5.
        if (map1 == null) {
            map1 = new HashMap();
        }
        // Delegates to the Map overload so that posting happens in one place; map1 is never null
        // on this path, so that overload's null check always passes.
        onEventValue(event_id, map1, du);
    }

    /**
     * 累积统计量
     */
    public static void onEventValue(final String event_id, final Map<String, String> map, final int du) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // Direct callers who pass a null map get nothing recorded, not even the value du.
        if (map != null) {
            AppContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEventValue(AppContext.getContext(), event_id, map, du);
                }
            });
        }
    }

    public static void gameLog(String message) {
        // The game's message is logged verbatim at verbose level, with no prefix and no forwarding
        // to analytics.
        Log.v(TAG, message);
    }

    /**
     * 支付相关方法
     * isBillingInitSuccess
     * launchBillingFlow
     * consumeBillingIapPurchase
     */
    public static boolean isBillingInitSuccess() {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // A synchronous pass-through to AnalyticsManager, answered on the caller's thread.
        return callaVan.AnalyticsManager.getInstance().isBillingInitSuccess();
    }

    public static void uXvgHch_flower(Object cb) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // This is the callback twin of isBillingInitSuccess; the same flag is delivered to cb
        // under a fixed key.
        boolean enable = callaVan.AnalyticsManager.getInstance().isBillingInitSuccess();
        ExportJavaFunction.CallBackToJS(cb, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), enable);
    }

    public static void launchBillingFlow(String productInfo) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + productInfo);
        // productInfo is passed unparsed and on the caller's thread; how the billing flow reports
        // back is left to AnalyticsManager.
        callaVan.AnalyticsManager.getInstance().launchBillingFlow(productInfo);
    }

    public static void consumeBillingIapPurchase(String purchaseToken) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + purchaseToken);
        // The purchase token appears in the verbose log above before it is handed to
        // AnalyticsManager unchanged.
        callaVan.AnalyticsManager.getInstance().consumeBillingIapPurchase(purchaseToken);
    }

    /**
     * isNetworkAvailable         网络状态是否ok
     */
    public static boolean isNetworkAvailable() {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // Uses the application context from AppContext, so the check does not depend on which
        // activity is showing.
        return zalraTo.DeviceUtils.isNetworkConnected(AppContext.getContext());
    }

    public static void AlvoVel(Object cb) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        boolean enable = zalraTo.DeviceUtils.isNetworkConnected(AppContext.getContext());
        ExportJavaFunction.CallBackToJS(cb, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), enable);
    }

    /**
     * countryLanguageCode        国家语言码
     */
    public static String countryLanguageCode() {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // Locale.toString joins language, country and any variant with underscores, for example
        // "en_US"; some locales add further pieces.
        String lang = AppContext.getContext().getResources().getConfiguration().locale.toString();
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + lang);
        // An empty locale string skips the rewrite and is returned as is.
        if (!TextUtils.isEmpty(lang)) {
            // One fixed substring is swapped for another before splitting, so the split below
            // works on the rewritten string.
            lang = lang.replace(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            String[] lans = lang.split(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            // Only when the split gives three or more pieces are the first two rejoined with a
            // fixed separator. For example, pieces a, b, c become a + separator + b; one or two
            // pieces leave lang as it was after the replacement.
            if (lans.length > 2) {
                lang = lans[0] + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + lans[1];
            }
        }
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + lang);
        return lang;
    }

    /**
     * ZendaLio        国家语言码
     */
    public static void ZendaLio(Object cb) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // Reuses countryLanguageCode, so the native and JS paths produce the same string and the
        // same log lines.
        String lang = countryLanguageCode();
        ExportJavaFunction.CallBackToJS(cb, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), lang);
    }

    /**
     * countryCode        国家码
     */
    public static String countryCode() {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // Locale.getCountry returns an empty string when the default locale has no region, and
        // that empty value is returned and sent on unchanged.
        String country = Locale.getDefault().getCountry();
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + country);
        return country;
    }

    /**
     * tortaTra        国家码
     */
    public static void tortaTra(Object cb) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        String lang = countryCode();
        ExportJavaFunction.CallBackToJS(cb, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), lang);
    }

    /**
     * IpCountryCode ip方式获取的国家码
     */
    public static String ipCountryCode() {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // The value is returned exactly as AnalyticsManager.getToken reports it; nothing here
        // parses or validates it.
        String ipCountryCode = callaVan.AnalyticsManager.getInstance().getToken();
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + ipCountryCode);
        return ipCountryCode;
    }

    /**
     * lorsaLix ip方式获取的国家码
     */
    public static void lorsaLix(Object cb) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // Reads getToken directly instead of calling ipCountryCode, so this path skips the second
        // log line that ipCountryCode writes.
        String ipCountryCode = callaVan.AnalyticsManager.getInstance().getToken();
        ExportJavaFunction.CallBackToJS(cb, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), ipCountryCode);
    }

    public static float serverTimeMillis() {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // getTimestamp's integer result is widened to float on return; serverTimeMillisLong
        // returns the same value as a long.
        return callaVan.AnalyticsManager.getInstance().getTimestamp();
    }

    public static long serverTimeMillisLong() {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return callaVan.AnalyticsManager.getInstance().getTimestamp();
    }

    /**
     * eoxNdir_flower 服务器时间回调给 JS
     */
    public static void eoxNdir_flower(Object cb) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // The callback receives the long form of the timestamp, matching serverTimeMillisLong
        // rather than the float variant.
        long time = callaVan.AnalyticsManager.getInstance().getTimestamp();
        ExportJavaFunction.CallBackToJS(cb, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), time);
    }

    public static void showMediationDebugger() {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        try {
            // Uses the activity held by ActivityLifecycle; any exception is printed and swallowed,
            // so the game's call never fails here.
            MediationHelper.showMediationDebugger(ActivityLifecycle.getInstance().activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 震动
     */
    public static void vibrateOneShot(final int duration, final int amplitude) {
        // The vibration methods log nothing; duration and amplitude are forwarded unchanged on the
        // handler's thread.
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibrationUtils.vibrate(AppContext.getContext(), duration, amplitude);
            }
        });
    }

    /**
     * 震动
     */
    public static void vibrateWaveform(final String waveform, final int attr) {
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // waveform is a JSON string, and VibrationUtils.vibrateFromJson is the one that
                // parses it; attr is passed along with it.
                VibrationUtils.vibrateFromJson(AppContext.getContext(), waveform, attr);
            }
        });
    }

    /**
     * 震动
     */
    public static void vibrateCancel() {
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Cancels through VibrationUtils on the handler's thread, so the cancel runs after
                // vibration requests posted before it.
                VibrationUtils.cancel(AppContext.getContext());
            }
        });
    }

    public static void pMaxGetConfig(String jsonstr) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // The list starts empty and is passed on even if parsing fails, so AnalyticsManager may
        // receive an empty or partial list.
        List<Integer> adIds = new ArrayList<Integer>();
        try {
            JSONObject object = new JSONObject(jsonstr);
            // The ids array is read under a fixed key; input that is not JSON, or that lacks that
            // key, throws into the catch below.
            JSONArray array = object.getJSONArray(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{5, 14, 92, 85, 62, 12, 2, 18}, ""));
            for (int i = 0; i < array.length(); i++) {
                // Each element is cast to Integer, so a quoted number or any other non-Integer
                // value throws ClassCastException and ends the loop. Ids read before it are kept;
                // for example, [3, 7, "9", 11] yields [3, 7].
                adIds.add((Integer) array.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so this call happens whether or not parsing succeeded.
        callaVan.AnalyticsManager.getInstance().pMaxGetConfig(adIds);
    }

    public static void pMaxCreate(final int type, final String appid, final String adid) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        try {
            // Runs on the caller's thread; exceptions from AnalyticsManager are printed and
            // swallowed.
            callaVan.AnalyticsManager.getInstance().pMaxCreate(type, appid, adid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stuffCreate(final int type, final String adid) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        try {
            // Same pattern as pMaxCreate, but without an app id: type and adid are forwarded, and
            // failures are only printed.
            callaVan.AnalyticsManager.getInstance().stuffCreate(type, adid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void P3Du3OV_flower() {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // A synchronous flush on the caller's thread; no exception handling, unlike the create
        // methods.
        callaVan.AnalyticsManager.getInstance().flush();
    }

    public static void orderHistory(final String queryHistory) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // The query string goes to AnalyticsManager unparsed; results are not returned here.
        callaVan.AnalyticsManager.getInstance().queryOrderHistory(queryHistory);
    }

    public static void updateOrderState(final String orderId) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // The order id is forwarded unchanged on the caller's thread.
        callaVan.AnalyticsManager.getInstance().updateOrderState(orderId);
    }

    public static void openAppInPlay(final String packageName) {
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // A null or empty packageName falls back to the app's own package name, so the
                // default opens this app's own listing.
                String packTmp = TextUtils.isEmpty(packageName) ? zalraTo.AppInfoUtils.getPackageName(AppContext.getContext()) : packageName;
                // AnalyticsManager's identifier is passed along with the package and the current
                // activity from ActivityLifecycle.
                zalraTo.CommonUtils.openAppInPlay(ActivityLifecycle.getInstance().activity, packTmp, callaVan.AnalyticsManager.getInstance().getIdentifier());
            }
        });
    }

    public static boolean getEnableFunc(String enableName) {
        // These config getters take no lock and write no log; each returns AnalyticsManager's
        // answer, using the caller's default where one is given.
        return callaVan.AnalyticsManager.getInstance().getEnableFunc(enableName);
    }

    public static boolean getBooleanValue(String key, boolean dv) {
        return callaVan.AnalyticsManager.getInstance().getBooleanValue(key, dv);
    }

    public static float getNumberValue(String key, float num) {
        // The numeric config value comes back as a float, with num as the fallback.
        return callaVan.AnalyticsManager.getInstance().getNumberValue(key, num);
    }

    public static String getStringValue(String key, String ds) {
        return callaVan.AnalyticsManager.getInstance().getStringValue(key, ds);
    }


    public static void adFlyShowIconAd(final String placementId, final int width, final int height, final int left, final int top, final boolean isTransparent) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + placementId);
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Size, position and the transparency flag are forwarded unchanged; the icon is
                // placed later on the handler's thread.
                brivaRex.AdManager.getInstance().adFlyShowIconAd(placementId, width, height, left, top, isTransparent);
            }
        });
    }

    public static void adFlyHideIconAd(String placementId) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + placementId);
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                brivaRex.AdManager.getInstance().adFlyHideIconAd(placementId);
            }
        });
    }

    public static void okSpinLoadIconAd(String placementId) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + placementId);
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                brivaRex.AdManager.getInstance().okSpinLoadIconAd(placementId);
            }
        });
    }

    public static boolean okSpinIsIconReady(String placementId) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + placementId);
        // A synchronous readiness check, unlike the posted load and show calls; a false result
        // here can change once a posted okSpinLoadIconAd has completed.
        boolean enable = brivaRex.AdManager.getInstance().okSpinIsIconReady(placementId);
        // The result is logged before being returned, so the verbose log shows each answer.
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + enable);
        return enable;
    }

    public static void okSpinShowIconAd(final String placementId, final int width, final int height, final int left, final int top) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + placementId);
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Unlike adFlyShowIconAd, no transparency flag is taken; only placement, size and
                // position are forwarded.
                brivaRex.AdManager.getInstance().okSpinShowIconAd(placementId, width, height, left, top);
            }
        });
    }

    public static void okSpinHideIconAd(String placementId) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + placementId);
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                brivaRex.AdManager.getInstance().okSpinHideIconAd(placementId);
            }
        });
    }

    public static boolean okSpinIsInteractiveReady(String placementId) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + placementId);
        // Synchronous, like okSpinIsIconReady, but the result is not logged.
        return brivaRex.AdManager.getInstance().okSpinIsInteractiveReady(placementId);
    }

    public static void okSpinOpenInteractive(String placementId) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + placementId);
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Opening is posted, so the readiness check above may be out of date by the time
                // this runs.
                brivaRex.AdManager.getInstance().okSpinOpenInteractive(placementId);
            }
        });
    }

    public static void flatAdsShowIconAd(final String placementId, final int width, final int height, final int left, final int top) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + placementId);
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The FlatAds icon call takes the same arguments as the OkSpin one and is posted
                // in the same way.
                brivaRex.AdManager.getInstance().flatAdsShowIconAd(placementId, width, height, left, top);
            }
        });
    }

    public static void flatAdsHideIconAd(String placementId) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + placementId);
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Hiding is posted after any earlier show for the same placement, so a show
                // followed by a hide runs in that order.
                brivaRex.AdManager.getInstance().flatAdsHideIconAd(placementId);
            }
        });
    }

    public static void JalbeZo(String key_en, String key_ph, Object cb) {
        // This three-argument overload is separate from the two-argument ad check of the same
        // name: it writes no log and passes both keys and the callback straight to
        // MediationHelper.sendCountryKey.
        MediationHelper.sendCountryKey(key_en, key_ph, cb);
    }

}
