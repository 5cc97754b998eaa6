/*
 * Holds the client's status codes and the string keys and values used in its messages, and builds
 * the client information payload. The string fields are public and not final, and buildInfo reads
 * them only when it is called. Any value assigned to them before that call is therefore what
 * appears in the payload.
 */
package MelveVik;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Protocol of the client
 */
public class Protocol {
    public static final int CODE_OK = 200;
    public static final int CODE_SERVER_ERROR = 500;
    public static final int CODE_UNKNOWN = 501;

    public static String libraryName = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static String libraryVersion = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static String clientInfoKey = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static String typeKey = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static String versionKey = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static String HEARTBEAT = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static String DICT = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static String PROTOS = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static String VERSION = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static String SERVER = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static String CLIENT = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static String userKey = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static String CODE = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    /**
     * Returns an object with two entries: under clientInfoKey, a nested object that maps typeKey
     * to libraryName and versionKey to libraryVersion; under userKey, an empty object.
     */
    public static JSONObject buildInfo() throws JSONException {
        JSONObject payload = new JSONObject();

        JSONObject clientInfo = new JSONObject();
        clientInfo.put(typeKey, libraryName);
        clientInfo.put(versionKey, libraryVersion);

        JSONObject userData = new JSONObject();
        // The nested objects are stored by reference, so a caller can still fill the user object
        // through the returned payload.
        payload.put(clientInfoKey, clientInfo);
        payload.put(userKey, userData);

        return payload;
    }
}
