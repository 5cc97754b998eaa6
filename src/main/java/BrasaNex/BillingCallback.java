/*
 * Interface the host implements; BillingService calls it when SKU details are ready, for in-app
 * and subscription purchases, and for forwarded response codes.
 */
package BrasaNex;

public interface BillingCallback {

    //商品信息请求完成，支付初始化成功
    void onInitSuccess();

    //支付成功，支付类型为消费型商品，purchaseJson为购买的原始JSON，signature为购买签名
    void onPurchase(String purchaseJson, String signature);

    //支付成功，支付类型为订阅型商品，itemInfo为商品详情
    void onSubscriptionPurchase(String itemInfo);

    //支付过程遇到错误
    void onError(int code);
}
