/*
 * Round-trips data through FrameUtils. Text is encoded to UTF-8 and wrapped under a frame type,
 * then unwrapped back to the same type and body. The encoder must match the JDK's UTF-8 for a
 * character outside the basic plane. unwrapAll must split one message holding two frames laid end
 * to end.
 */
package caldaLix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class FrameUtilsTest {

    @Test
    public void frameWrapsAndUnwraps() {
        // The text mixes 1-byte ASCII with 2-byte (é) and 3-byte (世界) UTF-8 sequences.
        byte[] body = FrameUtils.encodeUtf8("{\"route\":\"héllo 世界\"}");
        byte[] frame = FrameUtils.wrap(FrameUtils.TYPE_DATA, body);

        FrameUtils.Frame unwrapped = FrameUtils.unwrap(frame);

        assertEquals(FrameUtils.TYPE_DATA, unwrapped.getType());
        assertArrayEquals(body, unwrapped.getBody());
        assertEquals("{\"route\":\"héllo 世界\"}", FrameUtils.decodeUtf8(unwrapped.getBody()));
    }

    @Test
    public void textBeyondTheBasicPlaneKeepsItsFourByteForm() {
        // The surrogate pair is a single code point. Standard UTF-8 writes it as 4 bytes, not as
        // two 3-byte forms, one per surrogate.
        String text = "ok \uD83D\uDE00!";
        byte[] standard = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);

        assertArrayEquals(standard, FrameUtils.encodeUtf8(text));
        assertEquals(text, FrameUtils.decodeUtf8(standard));
    }

    @Test
    public void severalPackagesInOneMessageAllUnwrap() {
        // A null body still yields a complete frame, and unwrapAll must find where the second
        // frame starts right after it.
        byte[] first = FrameUtils.wrap(FrameUtils.TYPE_HEARTBEAT, null);
        byte[] second = FrameUtils.wrap(FrameUtils.TYPE_DATA, new byte[]{1, 2, 3});
        byte[] message = new byte[first.length + second.length];
        System.arraycopy(first, 0, message, 0, first.length);
        System.arraycopy(second, 0, message, first.length, second.length);

        List<FrameUtils.Frame> frames = FrameUtils.unwrapAll(message);

        assertEquals(2, frames.size());
        assertEquals(FrameUtils.TYPE_HEARTBEAT, frames.get(0).getType());
        assertEquals(FrameUtils.TYPE_DATA, frames.get(1).getType());
        // The body survives the split intact, so each frame's length was read correctly.
        assertArrayEquals(new byte[]{1, 2, 3}, frames.get(1).getBody());
    }
}
