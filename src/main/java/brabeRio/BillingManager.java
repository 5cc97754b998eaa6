/*
 * Connects the app's in-app billing helper with a remote order server. After a session state
 * change it fetches the product catalogue, then asks the helper to query those SKUs and existing
 * purchases. It creates a server order before launching a purchase and forwards completed
 * purchases and subscriptions for server verification. Purchases awaiting server confirmation live
 * in pendingRequests: they are written to storage on pause, merged back on resume and resent after
 * each catalogue fetch. Server pushes from the event bus report order status and owned
 * subscription items, which are indexed, cached until expiry and reported onward, while a
 * persisted set of consumed order ids blocks repeat consumption or reporting.
 */
package brabeRio;

import BrasaNex.BillingHelper;

import VFH1eqs_flower.ConsumeRequest;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonProvider;
import com.appsflyer.AppContext;
import com.appsflyer.ProductInfo;
import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.DebugLog;
import com.appsflyer.OwnedSubscription;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tortaTra.AnalyticsWrapper;

import org.json.JSONObject;

/**
 * Serves as both the billing helper's callback and an event bus subscriber. Both registrations
 * happen in setup, so setup must run before any helper callbacks or server pushes can reach this
 * object.
 */
public class BillingManager implements BrasaNex.BillingCallback, R82zszD_flower.Subscriber {

    private static String TAG = "";

    /**
     * Created lazily on the first getInstance call and reused afterwards; the public constructor
     * still allows separate instances that share none of this state.
     */
    private static BillingManager instance = null;
    private final boolean enabled = false;
    // Orders submitted for verification, keyed by order id, kept until the server confirms them
    private final Map<String, VFH1eqs_flower.PurchaseVerifyRequest.Order> pendingRequests = new HashMap<>();
    /**
     * Holds unexpired subscription items; cacheItem adds to it and removeExpired prunes it. No
     * duplicate check is made, so the same item can be added more than once.
     */
    private final List<ixvaTia.Group.Item> cachedItems = new LinkedList<>();
    /**
     * Holds subscription items from the last server push, keyed by title, so queryPurchase can
     * skip a server round trip for a subscription that is still valid.
     */
    private final Map<String, ixvaTia.Group.Item> itemsById = new HashMap<>();
    /**
     * Holds catalogue data from the last successful product response. It stays null until
     * handleProducts succeeds, and until then findItemId returns -1 and onInitSuccess reports
     * nothing.
     */
    private welraVio.Detail.Body cachedData;

    static {
        TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    public BillingManager() {
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void init() {
    }

    /**
     * Passes this object to the billing helper as its callback and subscribes to the three events
     * handled in onEvent.
     */
    public void setup(Activity activity) {
        BillingHelper.init(activity, this);
        R82zszD_flower.EventBus.getInstance().subscribe(this, R82zszD_flower.Event.QmBDEjM_flower);
        R82zszD_flower.EventBus.getInstance().subscribe(this, R82zszD_flower.Event.pM9BZI9_flower);
        R82zszD_flower.EventBus.getInstance().subscribe(this, R82zszD_flower.Event.l091A4y_flower);
    }

    public boolean isBillingInitSuccess() {
        return BillingHelper.isBillingInitSuccess();
    }

    /**
     * Merges the orders saved by onPause back into pendingRequests.
     */
    public void onResume(Activity activity) {
        restoreCache();
    }

    /**
     * Saves pending orders and empties the in-memory map, so onResume has to run before
     * retryPending can resend them.
     */
    public void onPause(Activity activity) {
        persistCache();
    }

    /**
     * Creates a server order for the SKU before opening the purchase screen. The request path
     * depends on whether the helper treats the SKU as a subscription. The server id comes from the
     * catalogue entry whose header text equals the SKU; with no catalogue or no such entry, the
     * method logs and stops.
     */
    public void launchBillingFlow(String sku) {
        boolean isSubs = BillingHelper.isSubscription(sku);
        String api = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        if (isSubs) {
            api = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        }
        long id = findItemId(sku, isSubs);
        if (id < 0) {
            Log.e(TAG,
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return;
        }
        VFH1eqs_flower.CreateOrderRequest request = new VFH1eqs_flower.CreateOrderRequest();
        request.wCvqEAE_flower = id;
        w7xQMjH_flower.RequestClient.getInstance().send(api, request, new hcvHo1u_flower.ResponseCallback() {
            @Override
            public void onResponse(belteRo.ServerMessage response) {
                if (!TextUtils.isEmpty(response.body)) {
                    welraVio.Extras result = GsonProvider.getGson().fromJson(response.body, welraVio.Extras.class);
                    // A non-zero timestamp marks an error reply and its message is logged; a zero
                    // timestamp with no data is dropped silently, and only a reply with data
                    // launches the helper's purchase flow.
                    if (result.timestamp != 0L) {
                        Log.e(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                                result.message);
                    } else if (result.data == null) {
                        return;
                    } else {
                        BillingHelper.launchBillingFlow(sku);
                    }
                }
            }
        });
    }

    /**
     * Enables the duplicate check, so an order id already in the consumed set is ignored.
     */
    public void consumeBillingIapPurchase(String data) {
        consumePurchase(data, true);
    }

    @Override
    public void onEvent(R82zszD_flower.Event event, Object data) {
        switch (event) {
            case pM9BZI9_flower: {
                belteRo.ServerMessage response = (belteRo.ServerMessage) data;
                try {
                    String path = response.route;
                    if (path.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                        handleOrderStatus(response.body);
                    } else if (path.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                        handleItems(response.body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case l091A4y_flower: {
                handleEvent((renveBex.Session.State) data);
                break;
            }
            case QmBDEjM_flower:
                removeExpired();
                break;
        }
    }

    @Override
    public void onInitSuccess() {
        if (cachedData != null) {
            if (cachedData.badges != null) {
                List<ProductInfo> entries = new LinkedList<>();
                for (welraVio.Detail.Badge product : cachedData.badges) {
                    String price = null;
                    if (product.header != null) {
                        price = BillingHelper.getPrice(product.header.text);
                    }
                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }
                    ProductInfo entry = new ProductInfo();
                    entry.id = product.header.text;
                    entry.KKFOkeO_flower = price;
                    entry.pMLQmAF_flower = BillingHelper.getOriginalPrice(product.header.text);
                    entry.type = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
                    entries.add(entry);
                }

                CyviVik.ReportManager.getInstance().sendInAppProducts(entries);
            }
            // The subscription list is handled the same way and reported through a separate call.
            if (cachedData.extraBadges != null) {
                List<ProductInfo> entries = new LinkedList<>();
                for (welraVio.Detail.Badge product : cachedData.extraBadges) {
                    String price = null;
                    if (product.header != null) {
                        price = BillingHelper.getPrice(product.header.text);
                    }
                    if (TextUtils.isEmpty(price)) {
                        continue;
                    }
                    ProductInfo entry = new ProductInfo();
                    entry.id = product.header.text;
                    entry.KKFOkeO_flower = price;
                    entry.pMLQmAF_flower = BillingHelper.getOriginalPrice(product.header.text);
                    entry.type = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
                    entries.add(entry);
                }
                CyviVik.ReportManager.getInstance().sendSubscriptionProducts(entries);
            }
        }
    }

    @Override
    public void onSubscriptionPurchase(String googlePurchaseString) {
        Log.v(TAG,
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        try {
            queryPurchase(googlePurchaseString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchase(String googleOrderString, String sign) {
        Log.v(TAG,
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        submitPurchase(googleOrderString, sign);
    }

    /**
     * Searches extraBadges for subscriptions and badges otherwise. For example, if badges holds an
     * entry with header text "coins_100" and id 7, findItemId("coins_100", false) returns 7, while
     * the same call with isSubs true returns -1. A missing catalogue or list also gives -1.
     */
    private long findItemId(String sku, boolean isSubs) {
        if (cachedData == null) {
            return -1;
        }

        List<welraVio.Detail.Badge> products = cachedData.badges;
        if (isSubs) {
            products = cachedData.extraBadges;
        }

        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                welraVio.Detail.Badge item = products.get(i);
                if (item.header != null && TextUtils.equals(item.header.text, sku)) {
                    return item.id;
                }
            }
        }
        return -1;
    }

    /**
     * The order id must be a decimal number. Text that does not parse leaves id at -1, and
     * negative values are rejected as well, so "abc" and "-5" are logged and dropped while "0" and
     * "42" go on. The id is added to the consumed set and saved before the request is sent, so a
     * later call with checkConsumed true returns early even if this request fails.
     */
    private void consumePurchase(String orderId, boolean checkConsumed) {
        HashSet<String> set = loadConsumed();
        if (checkConsumed && set.contains(orderId)) {
            return;
        }
        long id = -1;
        try {
            id = Long.parseLong(orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id < 0) {
            Log.e(TAG,
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return;
        }
        set.add(orderId);
        saveConsumed(set);

        ConsumeRequest request = new ConsumeRequest();
        request.id = id;
        w7xQMjH_flower.RequestClient.getInstance().send(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), request,
                new hcvHo1u_flower.ResponseCallback() {
                    @Override
                    public void onResponse(belteRo.ServerMessage response) {
                        if (!TextUtils.isEmpty(response.body)) {
                            welraVio.Group result = GsonProvider.getGson().fromJson(response.body, welraVio.Group.class);
                            if (result.timestamp != 0L) {
                                Log.e(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                                        result.message);
                            }
                        }
                    }
                });
    }

    /**
     * A missing or unreadable file, a parse error or a null result all produce an empty set, so
     * callers never receive null.
     */
    private HashSet<String> loadConsumed() {
        try {
            String content = zalraTo.CommonUtils.loadFile(AppContext.getContext(),
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), true);
            HashSet<String> set = GsonProvider.getGson().fromJson(content, new com.google.gson.reflect.TypeToken<Set<String>>() {
            }.getType());
            if (set == null) {
                return new HashSet<>();
            }
            return set;
        } catch (Exception e) {
        }
        return new HashSet<>();
    }

    /**
     * Write failures are swallowed, which leaves the previously saved set in place.
     */
    private void saveConsumed(HashSet<String> set) {
        try {
            String content = GsonProvider.getGson().toJson(set);
            zalraTo.CommonUtils.saveFile(AppContext.getContext(),
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), content, true);
        } catch (Exception e) {
        }
    }

    /**
     * Only the SFfmNNM_flower state triggers a catalogue fetch; every other state is ignored.
     */
    private void handleEvent(renveBex.Session.State event) {
        if (event == renveBex.Session.State.SFfmNNM_flower) {
            queryProducts();
        }
    }

    /**
     * Requests the catalogue for two product types. A non-empty reply goes to handleProducts, and
     * an empty body is ignored.
     */
    private void queryProducts() {
        VFH1eqs_flower.ProductListRequest request = new VFH1eqs_flower.ProductListRequest();
        List<String> types = new LinkedList<>();
        types.add(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        types.add(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        request.OeBx40y_flower = types;
        w7xQMjH_flower.RequestClient.getInstance().send(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), request,
                new hcvHo1u_flower.ResponseCallback() {
                    @Override
                    public void onResponse(belteRo.ServerMessage response) {
                        if (!TextUtils.isEmpty(response.body)) {
                            handleProducts(response.body);
                        }
                    }
                });
    }

    /**
     * Each id array has one slot per catalogue entry; an entry without a header leaves its slot
     * null, and a null or empty list gives a null array. SKUs are queried only when at least one
     * array exists, after the user id is set as extra info. The purchase query and the resend of
     * pending orders run on every successful reply.
     */
    private void handleProducts(String info) {
        welraVio.Detail result = GsonProvider.getGson().fromJson(info, welraVio.Detail.class);
        // An error reply, or one without data, returns before cachedData is replaced, so the
        // previous catalogue stays in use.
        if (result.timestamp != 0L) {
            Log.e(TAG, result.message);
            return;
        } else {
            if (result.data == null) {
                return;
            }
            cachedData = result.data;
        }

        String[] inAppIds = null;
        List<welraVio.Detail.Badge> inAppList = result.data.badges;
        if (inAppList != null && inAppList.size() > 0) {
            inAppIds = new String[inAppList.size()];
            for (int i = 0; i < inAppList.size(); i++) {
                if (inAppList.get(i).header != null) {
                    inAppIds[i] = inAppList.get(i).header.text;
                }
            }
        }

        String[] subsIds = null;
        List<welraVio.Detail.Badge> subsList = result.data.extraBadges;
        if (subsList != null && subsList.size() > 0) {
            subsIds = new String[subsList.size()];
            for (int i = 0; i < subsList.size(); i++) {
                if (subsList.get(i).header != null) {
                    subsIds[i] = subsList.get(i).header.text;
                }
            }
        }
        if (null != inAppIds || null != subsIds) {
            BillingHelper.setExtraInfo("" + galvoRio.SessionManager.getInstance().getUserId());
            BillingHelper.querySkus(inAppIds, subsIds);
        }

        BillingHelper.queryPurchases();
        retryPending();
    }

    /**
     * Skips server verification when a still-valid item is already known. The purchase JSON is
     * parsed for a key that is looked up in itemsById; if that item's expiry code is not earlier
     * than server time, it is cached again and no request is sent. A parse failure only skips this
     * shortcut. One analytics event is logged when send reports the request as sent, and another
     * when the reply succeeds.
     */
    private void queryPurchase(String googlePurchaseString) {
        Log.v(TAG,
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        zalraTo.LogUtils.v(TAG,
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                        googlePurchaseString);
        try {
            JSONObject order = new JSONObject(googlePurchaseString);
            String googleOrderId = order.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            if (itemsById != null && !itemsById.isEmpty()) {
                ixvaTia.Group.Item item = itemsById.get(googleOrderId);
                // Item still valid: no need to ask the server again
                if (item != null && item.code >= ServerClock.getInstance().currentTimeMillis()) {
                    Log.v(TAG,
                            JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    cacheItem(item);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AnalyticsWrapper.logEvent(
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1, true);
        VFH1eqs_flower.SubscriptionVerifyRequest request = new VFH1eqs_flower.SubscriptionVerifyRequest();
        request.ppSWZyi_flower = googlePurchaseString;
        boolean res = w7xQMjH_flower.RequestClient.getInstance().send(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                request, new hcvHo1u_flower.ResponseCallback() {
                    @Override
                    public void onResponse(belteRo.ServerMessage response) {
                        if (!TextUtils.isEmpty(response.body)) {
                            welraVio.Limits result = GsonProvider.getGson().fromJson(response.body, welraVio.Limits.class);
                            if (result.timestamp != 0L) {
                                Log.e(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), result.message);
                                return;
                            }

                            AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1, true);
                        }
                    }
                });
        if (res) {
            AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * When the purchase JSON yields a non-empty order id, the order goes into pendingRequests
     * before sending. It then survives a failed or unanswered request, can be resent by
     * retryPending or saved on pause, and is removed once a successful reply arrives. Without an
     * order id the request is still sent, but nothing is kept for a retry.
     */
    private void submitPurchase(String googleOrderString, String sign) {
        Log.v(TAG,
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        AnalyticsWrapper.logEvent(
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1, true);
        try {
            VFH1eqs_flower.PurchaseVerifyRequest.Order order = new VFH1eqs_flower.PurchaseVerifyRequest.Order();
            order.aVduI5q_flower = googleOrderString;
            order.Mwfmyhc_flower = sign;
            order.packageName = AppContext.getContext().getPackageName();
            String orderId = null;
            String productId = null;
            try {
                JSONObject object = new JSONObject(googleOrderString);
                orderId = object.optString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
                productId = object.optString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
                if (!TextUtils.isEmpty(orderId)) {
                    pendingRequests.put(orderId, order);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            VFH1eqs_flower.PurchaseVerifyRequest request = new VFH1eqs_flower.PurchaseVerifyRequest();
            request.f4Q76sJ_flower = order;
            request.jnJJwhi_flower = productId;
            // The callback needs an effectively final copy of the id read above.
            final String finalOrderId = orderId;
            boolean res = w7xQMjH_flower.RequestClient.getInstance().send(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                    request, new hcvHo1u_flower.ResponseCallback() {
                        @Override
                        public void onResponse(belteRo.ServerMessage response) {
                            if (!TextUtils.isEmpty(response.body)) {
                                welraVio.Option result = GsonProvider.getGson().fromJson(response.body, welraVio.Option.class);
                                if (result.timestamp != 0L) {
                                    Log.e(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                                            result.message);
                                } else {
                                    AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                                            1, true);
                                    if (!TextUtils.isEmpty(finalOrderId)) {
                                        pendingRequests.remove(finalOrderId);
                                    }
                                }
                            }
                        }
                    });
            if (res) {
                AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1 reports the order as unconsumed unless its id is already in the consumed set.
     * Status 3 reads the order id from the owner's stored purchase data and drops the matching
     * pending order. Other statuses are only logged. A missing meta field under status 1 throws a
     * NullPointerException, which onEvent catches.
     */
    private void handleOrderStatus(String data) {
        ixvaTia.Info order = GsonProvider.getGson().fromJson(data, ixvaTia.Info.class);
        if (order.status == 1) {
            Log.v(TAG,
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            List<UnconsumedPurchase> entries = new LinkedList<>();
            HashSet<String> set = loadConsumed();
            if (set.contains("" + order.id)) {
                Log.v(TAG,
                        JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                return;
            }
            UnconsumedPurchase entry = new UnconsumedPurchase();
            entry.id = order.meta.title;
            entry.orderId = "" + order.id;
            entries.add(entry);

            Log.v(TAG,
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            CyviVik.ReportManager.getInstance().sendUnconsumedPurchases(entries);
        } else if (order.status == 3) {
            Log.v(TAG,
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            try {
                JSONObject object = new JSONObject(GsonProvider.getGson().toJson(order.meta.owner.aVduI5q_flower));
                String orderId = object.optString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                if (pendingRequests != null) {
                    pendingRequests.remove(orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG,
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                            order.status);
        }
    }

    /**
     * Every pushed item is indexed by title and reported with its expiry code as expireTime,
     * expired items included, but only unexpired ones enter the cache. A null body or null item
     * list reports nothing.
     */
    private void handleItems(String data) {
        ixvaTia.Group response = GsonProvider.getGson().fromJson(data, ixvaTia.Group.class);
        if (response != null && response.items != null) {
            List<OwnedSubscription> entries = new LinkedList<>();
            for (ixvaTia.Group.Item item : response.items) {
                OwnedSubscription entry = new OwnedSubscription();
                entry.id = item.title;
                entry.expireTime = item.code;
                entries.add(entry);
                itemsById.put(item.title, item);
                cacheItem(item);
            }

            Log.v(TAG,
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            CyviVik.ReportManager.getInstance().sendOwnedSubscriptions(entries);
        }
    }

    /**
     * Keeps an item only while its expiry code is at least the current server time; for example,
     * code 1500 at time 1000 is added, while code 900 is only logged.
     */
    private void cacheItem(ixvaTia.Group.Item item) {
        if (item == null) {
            return;
        }
        synchronized (cachedItems) {
            final long now = ServerClock.getInstance().currentTimeMillis();
            // Only items that have not expired yet are kept
            if (item.code >= now) {
                cachedItems.add(item);
                DebugLog.d(TAG,
                        JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                                item.title);
            } else {
                DebugLog.d(TAG,
                        JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                                item.title);
            }
        }
    }

    /**
     * If any expired item was dropped, the helper is asked for purchases again so owned
     * subscriptions get refreshed. For example, items with codes 100 and 200 at time 150 leave
     * only the second and trigger one query, while a pass with nothing expired triggers none.
     */
    private void removeExpired() {
        try {
            if (cachedItems.size() <= 0) {
                return;
            }
            long now = ServerClock.getInstance().currentTimeMillis();
            boolean remove = false;
            Iterator<ixvaTia.Group.Item> it = cachedItems.iterator();
            while (it.hasNext()) {
                ixvaTia.Group.Item item = it.next();
                if (item.code < now) {
                    remove = true;
                    it.remove();
                }
            }
            if (remove) {
                BillingHelper.queryPurchases();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loop walks a copy because submitPurchase may put the same order back into
     * pendingRequests, and changing the map being iterated would throw
     * ConcurrentModificationException. Each order is removed before it is resent, so it stays
     * pending only if submitPurchase can read its order id again.
     */
    private void retryPending() {
        if (pendingRequests != null && !pendingRequests.isEmpty()) {
            Map<String, VFH1eqs_flower.PurchaseVerifyRequest.Order> snapshot = new HashMap<>(pendingRequests);
            Iterator<Map.Entry<String, VFH1eqs_flower.PurchaseVerifyRequest.Order>> it = snapshot.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, VFH1eqs_flower.PurchaseVerifyRequest.Order> entry = it.next();
                pendingRequests.remove(entry.getKey());
                VFH1eqs_flower.PurchaseVerifyRequest.Order order = entry.getValue();
                Log.v(TAG,
                        JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                submitPurchase(GsonProvider.getGson().toJson(order.aVduI5q_flower), order.Mwfmyhc_flower);
                it.remove();
            }
        }
    }

    /**
     * Empty or unreadable content leaves the map unchanged. The file is not cleared here, so the
     * next persistCache overwrites it.
     */
    private void restoreCache() {
        try {
            String content = zalraTo.CommonUtils.loadFile(AppContext.getContext(),
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), true);
            if (TextUtils.isEmpty(content)) {
                return;
            }
            HashMap<String, VFH1eqs_flower.PurchaseVerifyRequest.Order> map = GsonProvider.getGson().fromJson(content,
                    new com.google.gson.reflect.TypeToken<HashMap<String, VFH1eqs_flower.PurchaseVerifyRequest.Order>>() {}.getType());
            if (map != null && !map.isEmpty()) {
                pendingRequests.putAll(map);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The in-memory map is cleared only after a save call that does not throw, so pending orders
     * are kept when that call fails.
     */
    private void persistCache() {
        try {
            if (pendingRequests != null) {
                String data = GsonProvider.getGson().toJson(pendingRequests);
                if (!TextUtils.isEmpty(data)) {
                    zalraTo.CommonUtils.saveFile(AppContext.getContext(),
                            JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), data, true);
                    pendingRequests.clear();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(int code) {
    }
}
