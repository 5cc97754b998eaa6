/*
 * Single-method callback that receives the server's reply message for one request.
 */
package hcvHo1u_flower;

/**
 * Callback of a request on the link: the reply's route and body
 */
public interface ResponseCallback {
    void onResponse(belteRo.ServerMessage response);
}
