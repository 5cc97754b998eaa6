package caldaLix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FrameUtilsTest {

    @Test
    public void frameWrapsAndUnwraps() {
        byte[] body = FrameUtils.encodeUtf8("{\"route\":\"héllo 世界\"}");
        byte[] frame = FrameUtils.wrap(FrameUtils.TYPE_DATA, body);

        FrameUtils.Frame unwrapped = FrameUtils.unwrap(frame);

        assertEquals(FrameUtils.TYPE_DATA, unwrapped.getType());
        assertArrayEquals(body, unwrapped.getBody());
        assertEquals("{\"route\":\"héllo 世界\"}", FrameUtils.decodeUtf8(unwrapped.getBody()));
    }
}
