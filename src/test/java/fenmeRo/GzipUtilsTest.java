/*
 * Checks that GzipUtils.compress returns a string different from its input, and that decompress
 * restores the input exactly, including non-ASCII characters and both CRLF and LF line ends.
 */
package fenmeRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class GzipUtilsTest {

    @Test
    public void compressesAndRestores() throws Exception {
        String text = "{\"items\":[1,2,3],\"name\":\"héllo 世界\"}";

        String packed = GzipUtils.compress(text);

        assertNotEquals(text, packed);
        assertEquals(text, GzipUtils.decompress(packed));
        // A trailing newline and the mixed line ends must come back byte for byte.
        assertEquals("a\r\nb\n", GzipUtils.decompress(GzipUtils.compress("a\r\nb\n")));
    }
}
