/*
 * Request body naming the server order to consume, by its id.
 */
package VFH1eqs_flower;

/**
 * Consume request: server order id
 */
public class ConsumeRequest {
    public long id;
}
