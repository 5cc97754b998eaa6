/*
 * Callback that receives a failure reason as text.
 */
package MelveVik;

public interface ErrorListener {
    void onError(String reason);
}
