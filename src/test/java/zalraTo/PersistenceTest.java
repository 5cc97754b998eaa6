/*
 * Checks CommonUtils file storage under Robolectric: a plain save is read back unchanged, while a
 * secure save with no usable key leaves no file and loads as null.
 */
package zalraTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPlainFileRoundTrips() {
        // A false last argument picks the plain path, and the load must use the same flag to read
        // it back.
        CommonUtils.saveFile(app, "plain.json", "{\"a\":1}", false);

        assertEquals("{\"a\":1}", CommonUtils.loadFile(app, "plain.json", false));
    }

    // the master key's URI is a hidden string, "" here, which the keystore refuses: nothing is written in clear
    @Test
    public void aSecureFileFailsQuietlyWithoutItsKey() {
        CommonUtils.saveFile(app, "secure.json", "{\"b\":2}", true);

        assertFalse(new File(app.getFilesDir(), "secure.json").exists());
        // loadFile answers null, not an exception, when no secure file was saved.
        assertNull(CommonUtils.loadFile(app, "secure.json", true));
    }
}
