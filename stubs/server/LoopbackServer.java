// Stands in for the game's own server (not part of this project): a WebSocket on 127.0.0.1 that speaks the link's
// package protocol just far enough for tests: it answers the handshake and heartbeats, answers each request with
// the body it received under the same request id (or with the body a test set by answerNext, once), echoes JSON
// text messages, and pushes or closes on demand.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

public class LoopbackServer {
    private final MockWebServer server = new MockWebServer();
    private final String handshakeReply;
    private volatile WebSocket socket;
    public final AtomicInteger heartbeats = new AtomicInteger();
    public final AtomicInteger opened = new AtomicInteger();
    private final AtomicReference<String> nextAnswer = new AtomicReference<>();

    /** @param handshakeReply the JSON the server answers the client's handshake with */
    public LoopbackServer(String handshakeReply) {
        this.handshakeReply = handshakeReply;
    }

    /** Starts on a free port of 127.0.0.1 and returns its ws:// URL. */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(listener);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Pushes a message (type 3) on the route with the JSON body. */
    public void push(String route, String json) {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        byte[] name = route.getBytes(StandardCharsets.UTF_8);
        message.write(3 << 1);
        message.write(name.length);
        message.write(name, 0, name.length);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        message.write(body, 0, body.length);
        send(4, message.toByteArray());
    }

    /** The next request is answered with this JSON body instead of its own; later ones are echoed again. */
    public void answerNext(String json) {
        nextAnswer.set(json);
    }

    /** Closes the link from the server's side. */
    public void closeLink() {
        socket.close(1000, null);
    }

    private void send(int type, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type);
        out.write(body.length >> 16);
        out.write(body.length >> 8);
        out.write(body.length);
        out.write(body, 0, body.length);
        socket.send(ByteString.of(out.toByteArray()));
    }

    private void onPackage(int type, byte[] body) {
        if (type == 1) {
            send(1, handshakeReply.getBytes(StandardCharsets.UTF_8));
        } else if (type == 3) {
            heartbeats.incrementAndGet();
            send(3, new byte[0]);
        } else if (type == 4 && (body[0] >> 1 & 7) == 0) {
            // request: flag, varint id, route; reply: response flag, same id, same body (or the one set by answerNext)
            int at = 1;
            while ((body[at] & 0x80) != 0) {
                at++;
            }
            byte[] id = Arrays.copyOfRange(body, 1, at + 1);
            at++;
            at += (body[0] & 1) != 0 ? 2 : 1 + (body[at] & 0xFF);
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            reply.write(2 << 1);
            reply.write(id, 0, id.length);
            String answer = nextAnswer.getAndSet(null);
            if (answer != null) {
                byte[] json = answer.getBytes(StandardCharsets.UTF_8);
                reply.write(json, 0, json.length);
            } else {
                reply.write(body, at, body.length - at);
            }
            send(4, reply.toByteArray());
        }
    }

    private final WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            opened.incrementAndGet();
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            byte[] data = bytes.toByteArray();
            for (int at = 0; at + 4 <= data.length; ) {
                int length = (data[at + 1] & 0xFF) << 16 | (data[at + 2] & 0xFF) << 8 | data[at + 3] & 0xFF;
                onPackage(data[at], Arrays.copyOfRange(data, at + 4, at + 4 + length));
                at += 4 + length;
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            webSocket.send(text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }
    };
}
