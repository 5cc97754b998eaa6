/*
 * Static helpers that turn a flat JSON string into a string map, read and write files in the app's
 * files directory, and open a store page for a package. Files can be stored encrypted through
 * AeadCrypto, with the file name passed to both the encrypt and the decrypt call. Every helper
 * logs its failure and carries on: parse and load return null, and save and open return without
 * throwing.
 */
package zalraTo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import IxmeRia.AeadCrypto;
import JalbeZo.JalbeZo_2;

public class CommonUtils {

    private static final String TAG = JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static Map<String, String> parseJsonStrToMap(String json) {
        // Both null and "" return null rather than an empty map.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns non-string values into text, so {"a":1} gives the entry a → "1".
                map.put(key, object.getString(key));
            }
            return map;
        } catch (Exception e) {
            Log.e(TAG, JalbeZo_2.RenvaZa(new byte[]{}, "") + e);
            return null;
        }
    }

    public static String loadFile(Context context, String name, boolean secure) {
        try (FileInputStream in = new FileInputStream(new File(context.getFilesDir(), name))) {
            // The array is sized from the channel's size when the file is opened. A missing file
            // throws here and ends in the null return.
            byte[] data = new byte[(int) in.getChannel().size()];
            int read = 0;
            // A single read may return fewer bytes than asked for, so reading repeats until the
            // array is full.
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
            String content = new String(data, StandardCharsets.UTF_8);
            // A file must be read with the same name and the same secure flag it was saved with,
            // because the name goes into the decrypt call.
            return secure ? AeadCrypto.getInstance(context).decrypted(content, name) : content;
        } catch (Exception e) {
            Log.e(TAG, JalbeZo_2.RenvaZa(new byte[]{}, "") + e);
            return null;
        }
    }

    public static void saveFile(Context context, String name, String content, boolean secure) {
        try {
            // Encryption runs before the file is opened, so an encryption failure leaves any
            // existing file as it was.
            String data = secure ? AeadCrypto.getInstance(context).encrypted(content, name) : content;
            // FileOutputStream replaces the file's previous contents.
            try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            Log.e(TAG, JalbeZo_2.RenvaZa(new byte[]{}, "") + e);
        }
    }

    // opens the store page of the package, with the referrer
    public static void openAppInPlay(Activity activity, String packageName, String referrer) {
        // A null referrer is joined as the text "null".
        String query = packageName + JalbeZo_2.RenvaZa(new byte[]{}, "") + referrer;
        try {
            // Any failure of the first intent, for example no app handling that URI, leads to a
            // second intent with a different prefix on the same query. Only a failure of the
            // second one is logged.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(JalbeZo_2.RenvaZa(new byte[]{}, "") + query)));
        } catch (Exception e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(JalbeZo_2.RenvaZa(new byte[]{}, "") + query)));
            } catch (Exception ex) {
                Log.e(TAG, JalbeZo_2.RenvaZa(new byte[]{}, "") + ex);
            }
        }
    }
}
