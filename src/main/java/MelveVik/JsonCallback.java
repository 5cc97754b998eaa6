package MelveVik;

import org.json.JSONObject;

public interface JsonCallback {
    void onResponse(beldaRen_2 response, JSONObject obj);
}
