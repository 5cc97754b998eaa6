/*
 * Encodes messages with Protocol.encode and decodes them back. One is a request with id 300, flag
 * 1 and short text; the other is a push with a 200-character route. Each field read back must
 * equal what went in.
 */
package caldaLix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProtocolTest {

    @Test
    public void routeCodeAndLongRouteSurviveEncodeAndDecode() throws Exception {
        byte[] body = FrameUtils.encodeUtf8("{}");

        Protocol.Message coded = Protocol.decode(Protocol.encode(300, Protocol.TYPE_REQUEST, 1, "40000", body));
        // 300 is above 255, so the id cannot round-trip if fewer than two bytes carry it.
        assertEquals(300, coded.getId());
        assertEquals(1, coded.getFlag());
        assertEquals("40000", coded.getText());
        assertArrayEquals(body, coded.getBody());

        StringBuilder route = new StringBuilder();
        // Builds a 200-character route, far longer than the five-character text of the first
        // message.
        for (int i = 0; i < 200; i++) {
            route.append('r');
        }
        Protocol.Message named = Protocol.decode(Protocol.encode(0, Protocol.TYPE_PUSH, 0, route.toString(), body));
        assertEquals(Protocol.TYPE_PUSH, named.getType());
        assertEquals(route.toString(), named.getText());
        assertArrayEquals(body, named.getBody());
    }
}
