/*
 * Callback that receives a single incoming protocol message.
 */
package MelveVik;

public interface MessageListener {
    void onMessage(caldaLix.Protocol.Message res);
}
