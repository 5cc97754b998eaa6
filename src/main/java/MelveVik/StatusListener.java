/*
 * Callback that receives a numeric status code with its message.
 */
package MelveVik;

public interface StatusListener {
    void onStatus(int code, String msg);
}
