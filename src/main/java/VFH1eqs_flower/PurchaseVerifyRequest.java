/*
 * Request body pairing the purchase data (JSON, signature, package name) with the product id, for
 * verification on the server.
 */
package VFH1eqs_flower;

/**
 * In-app purchase verify request: the order and its product id
 */
public class PurchaseVerifyRequest {
    public Order f4Q76sJ_flower;
    public String jnJJwhi_flower;

    /**
     * Purchase JSON, signature, package name
     */
    public static class Order {
        public String aVduI5q_flower;
        public String Mwfmyhc_flower;
        public String packageName;
    }
}
