/*
 * Wraps android.util.Log behind a global flag that stays off until setIsDebug(true) is called;
 * both v and d write at debug level.
 */
package zalraTo;

import android.util.Log;

public class LogUtils {

    private static boolean debug = false;
    
    public static void setIsDebug(boolean isDebug){
        debug = isDebug;
    }
    
    public static boolean getDebug() {
        return debug;
    }

    public static void v(String tag, String msg) {
        if (debug)
            Log.d(tag, msg);

    }

    public static void d(String tag, String msg) {
        if (debug)
            Log.d(tag, msg);
    }
}
