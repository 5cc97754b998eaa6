/*
 * Request body holding the server item id that a new order is for.
 */
package VFH1eqs_flower;

/**
 * Create-order request: server item id
 */
public class CreateOrderRequest {
    public long wCvqEAE_flower;
}
