/*
 * Keeps one process-wide Context, stored by init, and a Handler for the main thread.
 */
package lanriLin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppHolder {

    private static Context context;
    /**
     * Bound to the main looper when the class loads, so anything posted to it runs on the main
     * thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }


    public static void init(Context context) {
        AppHolder.context = context;
    }
}
