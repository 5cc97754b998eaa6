/*
 * Callback that receives a response message together with its parsed JSON object.
 */
package MelveVik;

import org.json.JSONObject;

public interface JsonCallback {
    void onResponse(caldaLix.Protocol.Message response, JSONObject obj);
}
