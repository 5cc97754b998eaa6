/*
 * Gives Robolectric tests two helpers: one registers a connectivity service on the application's
 * shadowed base context, and the other polls a condition while draining the main looper.
 */
package server;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.concurrent.Callable;

// what the tests that reach the loopback server share
public class Link {

    // the code looks the connectivity service up under a hidden name (""): hand it in under that name
    public static void serveConnectivity(Application app, Object service) {
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), service);
    }

    public static void serveConnectivity(Application app) {
        serveConnectivity(app, app.getSystemService(ConnectivityManager.class));
    }

    // runs the main looper until the condition holds; the link's threads answer meanwhile
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 rounds with a 25 ms sleep cap the wait near five seconds, not counting idle and
        // check time.
        for (int i = 0; i < 200; i++) {
            // Idling first runs whatever other threads posted to the main looper, so the check
            // sees its effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }
}
