// Stand-in for the Google Play store behind BillingClient (an app-store service): unavailable, empty and unpaid until a
// test's own call here makes it available, lists products, completes a purchase. Everything it answers comes from those calls.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class BillingTestStore {

    /**
     * All state here is static, shared by every BillingClient in the process and kept until reset.
     * The real Play store keeps products and purchases on its servers for each signed-in account.
     */
    private static boolean available;
    private static boolean featureSupported;
    private static final Map<String, SkuDetails> skuDetailsBySku = new LinkedHashMap<>();
    private static final Map<String, Flow> pendingFlows = new HashMap<>();
    private static final Map<String, Owned> ownedByToken = new LinkedHashMap<>();
    private static final List<Owned> purchaseHistory = new ArrayList<>();
    private static final List<String> acknowledgedTokens = new ArrayList<>();

    private BillingTestStore() {
    }

    // ---- test surface ----

    /** Back to the default: unavailable, no products, no flows, no purchases, nothing recorded. */
    public static synchronized void reset() {
        available = false;
        featureSupported = false;
        skuDetailsBySku.clear();
        pendingFlows.clear();
        ownedByToken.clear();
        purchaseHistory.clear();
        acknowledgedTokens.clear();
    }

    /** Whether later startConnection calls finish with OK (true) or BILLING_UNAVAILABLE (false, the default). */
    public static synchronized void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    /** Whether isFeatureSupported answers OK (true) or FEATURE_NOT_SUPPORTED (false, the default). */
    public static synchronized void setFeatureSupported(boolean isSupported) {
        featureSupported = isSupported;
    }

    /** Lists a product; querySkuDetailsAsync returns it for a query naming its sku with the same type string. */
    public static synchronized void addSkuDetails(SkuDetails details) {
        skuDetailsBySku.put(details.getSku(), details);
    }

    /** Builds the product's JSON (productId, type, price, price_amount_micros, price_currency_code) and lists it. */
    public static SkuDetails addSkuDetails(String sku, String type, String price, long priceAmountMicros, String currencyCode) {
        try {
            JSONObject json = new JSONObject()
                    .put("productId", sku)
                    .put("type", type)
                    .put("price", price)
                    .put("price_amount_micros", priceAmountMicros)
                    .put("price_currency_code", currencyCode);
            SkuDetails details = new SkuDetails(json.toString());
            addSkuDetails(details);
            return details;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** True while a launchBillingFlow for this sku has been accepted and not yet completed or cancelled. */
    public static synchronized boolean isFlowPending(String sku) {
        return pendingFlows.containsKey(sku);
    }

    /**
     * Completes the pending flow for sku: the purchase becomes owned (queryPurchases of the product's type returns it,
     * purchase history holds it) and onPurchasesUpdated(OK, [purchase]) is posted to the launching client's listener.
     * Throws IllegalStateException when no launchBillingFlow for sku is pending.
     */
    public static Purchase completePurchase(String sku, String orderId, String purchaseToken, String signature) {
        Flow flow;
        Purchase purchase;
        synchronized (BillingTestStore.class) {
            flow = pendingFlows.remove(sku);
            if (flow == null) {
                throw new IllegalStateException("No billing flow launched for " + sku);
            }
            if (ownedByToken.containsKey(purchaseToken)) {
                throw new IllegalArgumentException("Purchase token already owned: " + purchaseToken);
            }
            String type = flow.params.skuDetails.getType();
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", orderId)
                        .put("packageName", flow.packageName)
                        .put("productId", sku)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", purchaseToken)
                        .put("autoRenewing", BillingClient.SkuType.SUBS.equals(type))
                        .put("acknowledged", false);
                if (flow.params.obfuscatedAccountId != null && !flow.params.obfuscatedAccountId.isEmpty()) {
                    json.put("obfuscatedAccountId", flow.params.obfuscatedAccountId);
                }
                if (flow.params.obfuscatedProfileId != null && !flow.params.obfuscatedProfileId.isEmpty()) {
                    json.put("obfuscatedProfileId", flow.params.obfuscatedProfileId);
                }
                purchase = new Purchase(json.toString(), signature);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            Owned owned = new Owned(type, purchase);
            ownedByToken.put(purchaseToken, owned);
            purchaseHistory.add(owned);
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        flow.client.deliverPurchasesUpdated(BillingClient.result(BillingClient.BillingResponseCode.OK, ""), purchases);
        return purchase;
    }

    /** Ends the pending flow for sku as the user backing out: posts onPurchasesUpdated(USER_CANCELED, null). */
    public static void cancelPurchase(String sku) {
        Flow flow;
        synchronized (BillingTestStore.class) {
            flow = pendingFlows.remove(sku);
        }
        if (flow == null) {
            throw new IllegalStateException("No billing flow launched for " + sku);
        }
        flow.client.deliverPurchasesUpdated(
                BillingClient.result(BillingClient.BillingResponseCode.USER_CANCELED, "User canceled."), null);
    }

    /** Tokens acknowledged with OK, in order. */
    public static synchronized List<String> getAcknowledgedTokens() {
        return new ArrayList<>(acknowledgedTokens);
    }

    // ---- used by BillingClient ----

    static synchronized boolean isAvailable() {
        return available;
    }

    static synchronized boolean isFeatureSupported() {
        return featureSupported;
    }

    static synchronized void dropFlows(BillingClient client) {
        pendingFlows.values().removeIf(flow -> flow.client == client);
    }

    static synchronized BillingResult startFlow(BillingClient client, String packageName, BillingFlowParams params) {
        if (params.skuDetails == null) {
            return BillingClient.result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "No SkuDetails in the flow params.");
        }
        String sku = params.skuDetails.getSku();
        if (!skuDetailsBySku.containsKey(sku)) {
            return BillingClient.result(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Item unavailable: " + sku);
        }
        for (Owned owned : ownedByToken.values()) {
            if (owned.purchase.getSku().equals(sku)) {
                return BillingClient.result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned: " + sku);
            }
        }
        pendingFlows.put(sku, new Flow(client, packageName, params));
        return BillingClient.result(BillingClient.BillingResponseCode.OK, "");
    }

    static synchronized List<SkuDetails> skuDetails(boolean ready, String type, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        if (ready && skus != null) {
            for (String sku : skus) {
                SkuDetails details = skuDetailsBySku.get(sku);
                if (details != null && Objects.equals(details.getType(), type)) {
                    found.add(details);
                }
            }
        }
        return found;
    }

    static synchronized BillingResult consume(String purchaseToken) {
        if (ownedByToken.remove(purchaseToken) == null) {
            return BillingClient.result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        }
        return BillingClient.result(BillingClient.BillingResponseCode.OK, "");
    }

    static synchronized BillingResult acknowledge(String purchaseToken) {
        Owned owned = ownedByToken.get(purchaseToken);
        if (owned == null) {
            return BillingClient.result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        }
        if (!owned.purchase.isAcknowledged()) {
            try {
                JSONObject json = new JSONObject(owned.purchase.getOriginalJson()).put("acknowledged", true);
                ownedByToken.put(purchaseToken,
                        new Owned(owned.type, new Purchase(json.toString(), owned.purchase.getSignature())));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            acknowledgedTokens.add(purchaseToken);
        }
        return BillingClient.result(BillingClient.BillingResponseCode.OK, "");
    }

    static synchronized List<Purchase> ownedPurchases(String type) {
        List<Purchase> purchases = new ArrayList<>();
        for (Owned owned : ownedByToken.values()) {
            if (Objects.equals(owned.type, type)) {
                purchases.add(owned.purchase);
            }
        }
        return purchases;
    }

    // The latest purchase of each sku of this type, consumed ones included.
    static synchronized List<PurchaseHistoryRecord> history(boolean ready, String type) {
        Map<String, PurchaseHistoryRecord> latestBySku = new LinkedHashMap<>();
        if (ready) {
            for (Owned owned : purchaseHistory) {
                if (Objects.equals(owned.type, type)) {
                    latestBySku.remove(owned.purchase.getSku());
                    latestBySku.put(owned.purchase.getSku(),
                            new PurchaseHistoryRecord(owned.purchase.getOriginalJson(), owned.purchase.getSignature()));
                }
            }
        }
        return new ArrayList<>(latestBySku.values());
    }

    private static final class Flow {
        final BillingClient client;
        final String packageName;
        final BillingFlowParams params;

        Flow(BillingClient client, String packageName, BillingFlowParams params) {
            this.client = client;
            this.packageName = packageName;
            this.params = params;
        }
    }

    private static final class Owned {
        final String type;
        final Purchase purchase;

        Owned(String type, Purchase purchase) {
            this.type = type;
            this.purchase = purchase;
        }
    }
}
