package ZendaLio;

import android.text.TextUtils;

import org.json.JSONObject;

public class eacFqmu_flower_2 implements AlvoVel.Subscriber {

    private static eacFqmu_flower_2 instance;

    public static eacFqmu_flower_2 getInstance() {
        if (instance == null) {
            instance = new eacFqmu_flower_2();
        }
        return instance;
    }

    private eacFqmu_flower_2() {
    }

    public void init() {
    }

    @Override
    public void onEvent(AlvoVel.Event eventType, Object data) {
    }

    private void handleMessage(dalneRex.PayloadEnvelope message) {
        String type = message.type;
        if (type.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
            handleTypeA(message.extra);
        } else if (type.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
            handleTypeB(message.extra);
        }
    }

    private void handleTypeA(String jsonString) {
        try {
            JSONObject outerJson = new JSONObject(jsonString);
            if (outerJson.has(
            		JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                return;
            }
            JSONObject dataJson = outerJson.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            JSONObject innerJson = dataJson.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            String text = dataJson.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            if (innerJson != null && !TextUtils.isEmpty(text)) {
                JSONObject json = new JSONObject();
                json.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), innerJson);
                json.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), text);
                TextUtils.isEmpty(json.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleTypeB(String jsonString) {

    }
}
