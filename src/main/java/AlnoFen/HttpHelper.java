/*
 * Wraps OkHttp for one-off HTTP calls. Blocking GET and POST helpers return the response body as a
 * String, or null when the call fails. Non-blocking GET and POST helpers hand the outcome to an
 * OkHttp Callback. Each method builds its own OkHttpClient, so no client state is shared between
 * calls.
 */
package AlnoFen;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Callback;

public class HttpHelper {

    /**
     * Blocks the calling thread. The body is returned for any HTTP status, including error codes,
     * and null is returned only when an exception is thrown.
     */
    public static String fetchString(String url) {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();
        String responseBody = null;
        try (Response response = client.newCall(request).execute()) {
            responseBody = response.body().string();
        } catch (Exception err) {
            err.printStackTrace();
        }

       return responseBody;
    }
    /**
     * Returns at once; the callback's onResponse or onFailure runs later on an OkHttp worker
     * thread, not on the caller's thread.
     */
    public static void execute(String url, Callback callback) {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();

        // Result is delivered to the callback
        client.newCall(request).enqueue(callback);
    }

    /**
     * Only IOException is caught here, so unlike fetchString any other exception reaches the
     * caller.
     */
    public static String signedRequest(String url, String content) {
        OkHttpClient client = new OkHttpClient();

        RequestBody requestBody = RequestBody.create(MediaType
                .parse(JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{}, "")), content);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        String responseBody;
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx status is turned into an IOException so that it follows the same
            // null-returning path as a network failure.
            if (!response.isSuccessful())
                throw new IOException(JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{}, "") + response);
            responseBody = response.body().string();
        } catch (IOException err) {
            err.printStackTrace();
            responseBody = null;
        }

        return responseBody;
    }

    public static void executeWithAuth(String url, Callback callback) {
        JalbeZo.JalbeZo_2
                .RenvaZa(new byte[]{}, "");
        OkHttpClient client = new OkHttpClient();
        MediaType
                .parse(JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{}, ""));
        // The POST sent by this method carries an empty form body.
        FormBody formBody = new FormBody.Builder()
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        try {
            client.newCall(request).enqueue(callback);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
