/*
 * Singleton that links BillingHelper, the server MessageSender and the script-side report calls.
 * One-time purchases are sent for verification and kept in pendingRequests, keyed by an id read
 * from the purchase JSON, until a status reply removes them. A subscription purchase is sent for
 * verification only when no unexpired cached item exists for its sku. Bus events drive the rest,
 * so setup must run before they can arrive: a session state refreshes product config and queries,
 * a sync tick reports unconsumed purchases and owned subscriptions, and server messages are
 * dispatched by type. onPause persists pendingRequests and onResume reloads them.
 */
package ZendaLio;

import BrasaNex.BillingHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonProvider;
import com.appsflyer.AppContext;
import com.appsflyer.ProductInfo;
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

import beldaRen.AppInfoResponse;
import beldaRen.SubscriptionVerifyRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager implements BrasaNex.BillingCallback, AlvoVel.Subscriber {
  /**
   * Subscription items whose expiry had not passed when cached; filled by cacheItem and pruned by
   * pruneExpired.
   */
  private final List<txsXjiT_flower.SwitchConfig.CachedItem> cachedItems = new LinkedList<>();

  /**
   * Verification requests sent but not yet answered with status 200 or -1. refreshProductConfig
   * resends them, and they live in a file between onPause and onResume.
   */
  private Map<String, AppInfoResponse> pendingRequests = new HashMap<>();

  private static BillingManager instance;

  /**
   * Written by refreshProductConfig and read by onInitSuccess; null until a session state event
   * finds a product config.
   */
  public txsXjiT_flower.SdkConfig.ProductConfig productConfig;

  public static BillingManager getInstance() {
    if (instance == null) {
      instance = new BillingManager();
    }
    return instance;
  }

  public void consumeBillingIapPurchase(String orderId) {
    HashSet<String> consumedOrderIdSet = loadConsumedOrderIds();
    // An order already in the persisted consumed set is skipped, so each order is consumed at most
    // once.
    if (consumedOrderIdSet.contains(orderId)) {
      return;
    }
    beldaRen.ConsumeRequest request = new beldaRen.ConsumeRequest();
    request.data.GXcSXPE_flower = orderId;
    boolean requested = rfMSo5N_flower.MessageSender.getInstance().send(request);
    // The id is recorded only when send reports success, so a failed send is tried again on the
    // next call.
    if (requested) {
      consumedOrderIdSet.add(orderId);
      saveConsumedOrderIds(consumedOrderIdSet);
    }
  }

  private HashSet<String> loadConsumedOrderIds() {
    try {
      String objectSetJson = zalraTo.CommonUtils.loadFile(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), true);
      // A missing file or empty text gives a null set, handled below as an empty one.
      Set<String> objectSet = GsonProvider.getGson().fromJson(objectSetJson, new com.google.gson.reflect.TypeToken<Set<String>>() {
      }.getType());
      if (objectSet == null) {
        return new HashSet<>();
      }
      // The cast holds because Gson builds a LinkedHashSet, a HashSet subclass, for a Set type.
      // Any exception here, a failing cast included, ends in the empty set below.
      return (HashSet<String>) objectSet;
    } catch (Exception e) {
    }
    return new HashSet<>();
  }

  /**
   * Returns false on any failure; the callers ignore the result, so a failed save only loses the
   * update.
   */
  private boolean saveConsumedOrderIds(HashSet<String> consumedOrderIdSet) {
    try {
      zalraTo.CommonUtils.saveFile(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), GsonProvider.getGson().toJson(consumedOrderIdSet), true);
      return true;
    } catch (Exception e) {
    }
    return false;
  }

  public void init() {
  }

  public void setup(Activity sdkActivity) {
    // BillingHelper receives this object as its callback. onPurchase, onSubscriptionPurchase and
    // onInitSuccess arrive through it.
    BillingHelper.init(sdkActivity, this);

    AlvoVel.EventBus.getInstance().subscribe(this, AlvoVel.Event.BiI8mDn_flower);
    AlvoVel.EventBus.getInstance().subscribe(this, AlvoVel.Event.c2vKHa3_flower);
    AlvoVel.EventBus.getInstance().subscribe(this, AlvoVel.Event.ASrzPjp_flower);
  }

  private void cacheItem(txsXjiT_flower.SwitchConfig.CachedItem item) {
    // Expiry is held in seconds and multiplied by 1000 to compare with ServerClock's milliseconds.
    // For example, 1000 s becomes 1,000,000 ms. An item expiring exactly now still counts as
    // valid.
    long expirationTime = item.wTj0ZHD_flower * 1000L;
    if (expirationTime >= ServerClock.getInstance().currentTimeMillis()) {
      // Remove-then-add keeps an item that is cached again (matched by equals) in the list once,
      // at the end.
      cachedItems.remove(item);
      cachedItems.add(item);
      DebugLog.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + item.id);
    } else {
      DebugLog.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + item.id);
    }
  }

  @Override
  public void onSubscriptionPurchase(String purchaseJson) {
    Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    try {
      JSONObject responseJson = new JSONObject(purchaseJson);
      // getString throws when the key is missing. The catch below absorbs that, so no request is
      // sent.
      String sku = responseJson.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{65, 75, 87, 7, 65, 81, 69, 112, 92}, ""));
      List<txsXjiT_flower.SwitchConfig.CachedItem> items = null;
      if (dalriLia.RemoteConfigManager.getInstance().currentConfig != null && dalriLia.RemoteConfigManager.getInstance().currentConfig.UQGSBBZ_flower != null) {
        items = dalriLia.RemoteConfigManager.getInstance().currentConfig.UQGSBBZ_flower;
      }
      // Without cached items in the remote config, every subscription purchase goes to
      // verification.
      if (items == null || items.size() == 0) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        recordOrder(responseJson);
      } else {
        txsXjiT_flower.SwitchConfig.CachedItem cachedItem = findCachedItem(sku);
        if (cachedItem == null) {
          Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
          recordOrder(responseJson);
        } else {
          long expirationTime = cachedItem.wTj0ZHD_flower * 1000L;
          // Only an expired item leads to a new verification. An item still valid is just cached
          // again, and no request is sent.
          if (expirationTime < ServerClock.getInstance().currentTimeMillis()) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            recordOrder(responseJson);
          } else {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            cacheItem(cachedItem);
          }
        }
      }
      DebugLog.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + (items == null || items.size() == 0));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPurchase(String purchaseJson, String signature) {
    Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    queuePendingRequest(purchaseJson, signature);
  }

  @Override
  public void onError(int code) {
  }

  @Override
  public void onInitSuccess() {
    txsXjiT_flower.SdkConfig.ProductConfig productConfig = this.productConfig;
    // Nothing is reported until refreshProductConfig has stored a config.
    if (productConfig == null) {
      return;
    }

    if (productConfig.IIdRGkV_flower != null) {
      List<ProductInfo> inAppProductList = new LinkedList<>();
      for (txsXjiT_flower.SdkConfig.Product product : productConfig.IIdRGkV_flower) {
        String productPrice = BillingHelper.getPrice(product.jnJJwhi_flower);
        // A product BillingHelper has no price for is skipped. The list sent holds only priced
        // products, and it is sent even when empty, as long as the config list exists.
        if (TextUtils.isEmpty(productPrice)) {
          continue;
        }
        ProductInfo inAppProduct = new ProductInfo();
        inAppProduct.id = product.jnJJwhi_flower;
        inAppProduct.KKFOkeO_flower = productPrice;
        inAppProduct.pMLQmAF_flower = BillingHelper.getOriginalPrice(product.jnJJwhi_flower);
        inAppProduct.type = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        inAppProductList.add(inAppProduct);
      }
      CyviVik.ReportManager.getInstance().sendInAppProducts(inAppProductList);
    }

    if (productConfig.l9O7JVi_flower != null) {
      List<ProductInfo> subsProductList = new LinkedList<>();
      for (txsXjiT_flower.SdkConfig.Product product : productConfig.l9O7JVi_flower) {
        String productPrice = BillingHelper.getPrice(product.jnJJwhi_flower);
        if (TextUtils.isEmpty(productPrice)) {
          continue;
        }
        ProductInfo subsProduct = new ProductInfo();
        subsProduct.id = product.jnJJwhi_flower;
        subsProduct.KKFOkeO_flower = productPrice;
        subsProduct.pMLQmAF_flower = BillingHelper.getOriginalPrice(product.jnJJwhi_flower);
        subsProduct.type = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        subsProductList.add(subsProduct);
      }
      CyviVik.ReportManager.getInstance().sendSubscriptionProducts(subsProductList);
    }
  }

  private void handleAction(rfMSo5N_flower.Session.State action) {
    // Only the Wx8qCj7_flower state triggers a refresh; every other state is ignored.
    switch (action) {
    case Wx8qCj7_flower:
      refreshProductConfig();
      break;
    default:
      break;
    }
  }

  private void refreshProductConfig() {
    txsXjiT_flower.SdkConfig.EntireConfig config = dalriLia.ConfigValues.getInstance().getEntireConfig();
    txsXjiT_flower.SdkConfig.ProductConfig productConfig = null;
    // The field is updated only when the whole config path exists. Otherwise the previous value
    // stays, but the local null skips the sku query below.
    if (config != null && config.N2yOvsr_flower != null && config.N2yOvsr_flower.xnCyWJM_flower != null) {
      productConfig = config.N2yOvsr_flower.xnCyWJM_flower;
      this.productConfig = productConfig;
    }
    if (productConfig != null) {
      String[] subs = null;
      if (productConfig.l9O7JVi_flower != null) {
        // The ids of subscription products and one-time products go into separate arrays. An array
        // stays null when its config list is absent, and is passed to querySkus that way.
        subs = new String[productConfig.l9O7JVi_flower.size()];
        for (int i = 0; i < productConfig.l9O7JVi_flower.size(); i++) {
          subs[i] = productConfig.l9O7JVi_flower.get(i).jnJJwhi_flower;
        }
      }
      String[] skus = null;
      if (productConfig.IIdRGkV_flower != null) {
        skus = new String[productConfig.IIdRGkV_flower.size()];
        for (int i = 0; i < productConfig.IIdRGkV_flower.size(); i++) {
          skus[i] = productConfig.IIdRGkV_flower.get(i).jnJJwhi_flower;
        }
      }
      BillingHelper.setExtraInfo(dalriLia.SessionValues.getInstance().getInfo().userId);
      BillingHelper.querySkus(skus, subs);
    }
    // Runs even without a product config, so purchases are queried and pending verifications are
    // resent on every refresh.
    BillingHelper.queryPurchases();
    retryPendingRequests();
  }

  private void recordOrder(JSONObject response) {
    Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1, true);
    // Fields come from the purchase JSON with "" when missing. This request is not kept in
    // pendingRequests, so a failed send is not retried.
    SubscriptionVerifyRequest request = new SubscriptionVerifyRequest();
    request.data.orderId = response.optString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    request.data.packageName = response.optString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    request.data.xr3LzKJ_flower = response.optString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    request.data.pvF5irQ_flower = response.optString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    boolean requested = rfMSo5N_flower.MessageSender.getInstance().send(request);
    if (requested) {
      AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1, true);
    }
  }

  private void queuePendingRequest(String purchaseJson, String signature) {
    Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1, true);
    // AppInfoResponse serves as the carrier: appName holds the purchase JSON, versionName the
    // signature, and packageName the app's own package.
    AppInfoResponse pendingRequest = new AppInfoResponse();
    pendingRequest.data.appName = purchaseJson;
    pendingRequest.data.versionName = signature;
    pendingRequest.data.packageName = AppContext.getContext().getPackageName();
    try {
      JSONObject jsonObject = new JSONObject(pendingRequest.data.appName);
      String id = jsonObject.optString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
      // The request is tracked before it is sent, so a reply arriving right after send finds it.
      // Without a parseable id it is still sent, but never retried.
      if (!TextUtils.isEmpty(id)) {
        pendingRequests.put(id, pendingRequest);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    boolean requested = rfMSo5N_flower.MessageSender.getInstance().send(pendingRequest);
    if (requested) {
      AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1, true);
    }
  }

  txsXjiT_flower.SwitchConfig.CachedItem findCachedItem(String id) {
    List<txsXjiT_flower.SwitchConfig.CachedItem> items = null;
    // Linear search of the remote config's items; TextUtils.equals also matches two null ids.
    if (dalriLia.RemoteConfigManager.getInstance().currentConfig != null && dalriLia.RemoteConfigManager.getInstance().currentConfig.UQGSBBZ_flower != null) {
      items = dalriLia.RemoteConfigManager.getInstance().currentConfig.UQGSBBZ_flower;
    }
    if (items == null || items.size() == 0) {
      return null;
    }
    for (txsXjiT_flower.SwitchConfig.CachedItem item : items) {
      if (TextUtils.equals(item.id, id)) {
        return item;
      }
    }
    return null;
  }

  @Override
  public void onEvent(AlvoVel.Event type, Object body) {
    switch (type) {
    case BiI8mDn_flower:
      // Each cast assumes the publisher sent the payload type that belongs to the event; a
      // mismatch throws ClassCastException in the publisher's thread.
      dispatchResponse((dalneRex.PayloadEnvelope) body);
      break;
    case c2vKHa3_flower:
      handleAction((rfMSo5N_flower.Session.State) body);
      break;
    case ASrzPjp_flower:
      syncCachedItems();
      break;
    default:
      break;
    }
  }

  private void syncCachedItems() {
    List<txsXjiT_flower.SwitchConfig.CachedItem> items = null;
    if (dalriLia.RemoteConfigManager.getInstance().currentConfig != null && dalriLia.RemoteConfigManager.getInstance().currentConfig.UQGSBBZ_flower != null) {
      items = dalriLia.RemoteConfigManager.getInstance().currentConfig.UQGSBBZ_flower;
    }
    // With no cached items in the remote config, nothing is reported and the consumed set is left
    // as is.
    if (items != null) {
      if (zalraTo.LogUtils.getDebug()) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + GsonProvider.getGson().toJson(items));
      }

      List<OwnedSubscription> cachedObjects = new LinkedList<>();
      List<com.appsflyer.UnconsumedPurchase> requestObjects = new LinkedList<>();

      HashSet<String> consumedOrderIdSet = loadConsumedOrderIds();

      Set<String> itemOrderIdSet = new HashSet<>();

      for (txsXjiT_flower.SwitchConfig.CachedItem item : items) {
        boolean isSubscription = BillingHelper.isSubscription(item.id);
        if (isSubscription) {
          OwnedSubscription cachedObject = new OwnedSubscription();
          cachedObject.id = item.id;
          // Subscriptions are reported with their expiry converted to milliseconds and are also
          // cached locally.
          cachedObject.expireTime = item.wTj0ZHD_flower * 1000L;
          cachedObjects.add(cachedObject);

          cacheItem(item);
        } else {
          // Every reported order id is noted before the consumed check, so consumed orders that
          // are still reported survive the pruning below.
          itemOrderIdSet.add(item.GXcSXPE_flower);
          if (consumedOrderIdSet.contains(item.GXcSXPE_flower)) {
            continue;
          }

          com.appsflyer.UnconsumedPurchase requestObject = new com.appsflyer.UnconsumedPurchase();
          requestObject.id = item.id;
          requestObject.orderId = item.GXcSXPE_flower;
          requestObjects.add(requestObject);
        }
      }

      // Forget consumed order ids that are no longer reported
      Iterator<String> itemIterator = consumedOrderIdSet.iterator();
      // The consumed set is trimmed to ids still reported. For example, consumed {A, B} with items
      // A and C: C is sent as unconsumed, B is dropped, and {A} is saved.
      while (itemIterator.hasNext()) {
        String orderId = itemIterator.next();
        if (!itemOrderIdSet.contains(orderId)) {
          itemIterator.remove();
        }
      }
      saveConsumedOrderIds(consumedOrderIdSet);

      Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
      // Both lists are sent even when empty, so the script side can clear what it showed.
      CyviVik.ReportManager.getInstance().sendUnconsumedPurchases(requestObjects);
      CyviVik.ReportManager.getInstance().sendOwnedSubscriptions(cachedObjects);
    }
  }

  private void dispatchResponse(dalneRex.PayloadEnvelope response) {
    String type = response.type;
    // The handler is chosen by comparing the message type with four names; an unmatched type is
    // ignored.
    if (type.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
      checkHasKey(response);
    } else if (type.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
      handleCode(response);
    } else if (type.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
      pruneExpired(response.extra);
    } else if (type.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
      handleStatus(response);
    }
  }

  private void checkHasKey(dalneRex.PayloadEnvelope response) {
    try {
      JSONObject json = new JSONObject(response.extra);
      if (json.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
        return;
      }
    } catch (JSONException ignore) {

    }
  }

  private void handleCode(dalneRex.PayloadEnvelope response) {
    Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    try {
      JSONObject json = new JSONObject(response.extra);
      // The nested result object is read; code 0 only triggers an analytics event. Otherwise an
      // alternative field is just logged, and every parsing error is ignored.
      if (json.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
        JSONObject resultJson = json.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        if (resultJson.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
          int code = resultJson.getInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
          Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + code);
          if (code == 0) {
            AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1, true);
          }
        }
      } else if (json.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + json.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")));
      }
    } catch (Exception ignore) {

    }
  }

  private void handleStatus(dalneRex.PayloadEnvelope response) {
    Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    try {
      JSONObject json = new JSONObject(response.extra);
      if (json.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
        JSONObject resultJson = json.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        if (resultJson.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
          int status = resultJson.getInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
          // Status 200 logs success and removes the request. Status -1 removes it without logging,
          // so it is not resent either. Any other status leaves it pending for
          // retryPendingRequests.
          if (status == 200) {
            AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1, true);
            String requestId = resultJson.optString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(requestId)) {
              Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + status);
              pendingRequests.remove(requestId);
            }
          } else if (status == -1) {
            String requestId = resultJson.optString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(requestId)) {
              Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + status);
              pendingRequests.remove(requestId);
            }
          } else {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + status);
          }
        }
      } else if (json.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + json.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")));
      }
    } catch (Exception ignore) {

    }
  }

  private void retryPendingRequests() {
    if (pendingRequests == null || pendingRequests.isEmpty()) {
      return;
    }
    // The loop runs over a snapshot because queuePendingRequest writes back into pendingRequests.
    // Each entry is removed and then queued again, which puts it back under the same id and sends
    // it once more.
    Map<String, AppInfoResponse> snapshot = new HashMap<>(pendingRequests);
    Iterator<Map.Entry<String, AppInfoResponse>> entryIterator = snapshot.entrySet().iterator();
    while (entryIterator.hasNext()) {
      Map.Entry<String, AppInfoResponse> entry = entryIterator.next();
      pendingRequests.remove(entry.getKey());
      AppInfoResponse request = entry.getValue();
      Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
      queuePendingRequest(request.data.appName, request.data.versionName);
      entryIterator.remove();
    }
  }

  private void loadPendingRequests() {
    try {
      String pendingRequestsStr = zalraTo.CommonUtils.loadFile(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), true);
      if (!TextUtils.isEmpty(pendingRequestsStr)) {
        Map<String, AppInfoResponse> loaded = GsonProvider.getGson().fromJson(pendingRequestsStr, new com.google.gson.reflect.TypeToken<HashMap<String, AppInfoResponse>>() {
        }.getType());
        if (loaded != null && !loaded.isEmpty()) {
          // putAll merges the stored map into the live one; a stored entry replaces a live entry
          // with the same key.
          pendingRequests.putAll(loaded);
        }
      }
    } catch (Exception ignore) {

    }
  }

  private void savePendingRequests() {
    try {
      if (pendingRequests != null) {
        String pendingRequestsStr = GsonProvider.getGson().toJson(pendingRequests);
        // An empty map still serializes to "{}", so the file is always overwritten. The map is
        // cleared only after saveFile succeeds; if saving throws, the requests stay in memory.
        if (!TextUtils.isEmpty(pendingRequestsStr)) {
          zalraTo.CommonUtils.saveFile(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), pendingRequestsStr, true);
          pendingRequests.clear();
        }
      }
    } catch (Exception ignore) {

    }
  }

  private void pruneExpired(String body) {
    try {
      JSONObject json = new JSONObject(body);
      // A body containing the checked key stops here. A body that cannot be parsed falls through
      // and prunes anyway.
      if (json.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
        return;
      }
    } catch (
        JSONException ignored) {

    }
    boolean removed = false;

    Iterator<txsXjiT_flower.SwitchConfig.CachedItem> cachedItemIterator = cachedItems.iterator();
    while (cachedItemIterator.hasNext()) {
      txsXjiT_flower.SwitchConfig.CachedItem item = cachedItemIterator.next();
      long expirationTime = item.wTj0ZHD_flower * 1000L;
      // For example, an expiry of 1000 s becomes 1,000,000 ms, so a server time of 1,000,001 ms
      // removes the item.
      if (expirationTime < ServerClock.getInstance().currentTimeMillis()) {
        cachedItemIterator.remove();
        removed = true;
      }
    }
    if (removed) {
      // Purchases are queried again only when something actually expired.
      BillingHelper.queryPurchases();
    }
  }

  public boolean isBillingInitSuccess() {
    return BillingHelper.isBillingInitSuccess();
  }

  public void onResume(Activity sdkActivity) {
    // Brings back the requests the matching onPause saved, so they can be resent on the next
    // refresh.
    loadPendingRequests();
  }

  public void onPause(Activity sdkActivity) {
    savePendingRequests();
  }

  private static String TAG = "";

  static {
    // Set once in the static initializer, before getInstance can create the singleton.
    TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
  }
}
