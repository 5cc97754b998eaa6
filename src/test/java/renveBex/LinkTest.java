/*
 * Exercises the socket link against one LoopbackServer shared by all tests. setUp starts the
 * server only once, listing a closed local port before it so a connect must move past the dead
 * address, and re-inits SocketClient, Session and ConnectionManager before every test. ensureReady
 * brings the session up by publishing the app-resumed event. The tests then check server choice,
 * heartbeats, request replies, pushes on the bus, the reconnect delay and the override URL.
 * tearDown restores the static host list, heartbeat key and foreground flag.
 */
package renveBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Link;
import server.LoopbackServer;

// a plain Application: the link is set up here as the old-version bootstrap does, without the rest of the SDK
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkTest {
    /**
     * The server and the saved values are static because JUnit creates a new instance for each
     * test while the server must outlive them all.
     */
    private static LoopbackServer server;
    private static String liveUrl;
    private static String deadUrl;
    private static String[] servers;
    private static String heartbeatKey;

    private final Session session = Session.getInstance();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.appsflyer.AppContext.init(app);
        com.appsflyer.AppContext.isForeground = true;
        // the link looks the connectivity service up under its hidden name
        Link.serveConnectivity(app);
        // server is null only before the first test, so the block runs once per class.
        if (server == null) {
            servers = com.appsflyer.GatewayServers.hosts;
            // the handshake's code and heartbeat keys are hidden (""): the heartbeat's gets a made-up key of its own
            heartbeatKey = MelveVik.Protocol.HEARTBEAT;
            MelveVik.Protocol.HEARTBEAT = "q7";
            server = new LoopbackServer("{\"\":200,\"q7\":1}");
            liveUrl = server.start();
            // A server socket on a free port is opened, its port read, and the socket closed by
            // the try, so deadUrl points at a port where nothing listens.
            try (ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
                deadUrl = "ws://127.0.0.1:" + closed.getLocalPort() + "/";
            }
            // The dead address comes first, so the live one is reached only after the first one
            // fails or is passed over.
            com.appsflyer.GatewayServers.hosts = new String[]{deadUrl, liveUrl};
            SocketClient.getInstance().urls = null; // built from the list on the next connect
        }
        // These singletons are re-initialised before every test, in the order client, session,
        // manager.
        SocketClient.getInstance().init();
        session.init();
        ConnectionManager.getInstance().init();
    }

    @AfterClass
    public static void tearDown() throws Exception {
        if (server != null) {
            server.stop();
            com.appsflyer.GatewayServers.hosts = servers;
            MelveVik.Protocol.HEARTBEAT = heartbeatKey;
            com.appsflyer.AppContext.isForeground = false;
        }
    }

    @Test
    public void resumeRacesServersHandshakesAndKeepsAlive() throws Exception {
        ensureReady();
        // The live URL is chosen even though the dead one is listed first.
        assertEquals(liveUrl, SocketClient.getInstance().getUrl());
        // The live server's weight rises above zero after the successful connection; this is
        // polled because the update may come after the session reports ready.
        Link.waitFor(() -> ValteLix.WeightedSelector.getInstance().getWeight(liveUrl) > 0);

        int beats = server.heartbeats.get();
        // Two seconds of main-looper time are meant to send two heartbeats, which the server
        // counts on its own thread, so the count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Link.waitFor(() -> server.heartbeats.get() >= beats + 2);
        assertTrue(session.isReady());
    }

    @Test
    public void requestsGetTheirReplies() throws Exception {
        ensureReady();
        Map<String, Object> data = new HashMap<>();
        data.put("sku", "gold");

        final AtomicReference<belteRo.ServerMessage> reply = new AtomicReference<>();
        // send returns true when the request is accepted. The reply arrives later through the
        // callback, on another thread, hence the AtomicReference.
        assertTrue(w7xQMjH_flower.RequestClient.getInstance().send("order.query", data, new hcvHo1u_flower.ResponseCallback() {
            @Override
            public void onResponse(belteRo.ServerMessage response) {
                reply.set(response);
            }
        }));
        Link.waitFor(() -> reply.get() != null);
        assertEquals("order.query", reply.get().route);
        // The loopback server answers with the request's route and, as its body, the data
        // serialised as JSON.
        assertEquals("{\"sku\":\"gold\"}", reply.get().body);

        final AtomicReference<Object> message = new AtomicReference<>();
        AlvoVel.EventBus.getInstance().subscribe(new AlvoVel.Subscriber() {
            @Override
            public void onEvent(AlvoVel.Event event, Object body) {
                message.set(body);
            }
        }, AlvoVel.Event.BiI8mDn_flower);
        dalneRex.Envelope<Map<String, Object>> request = new dalneRex.Envelope<>();
        request.type = "order";
        request.data = data;
        // The envelope goes out through MessageSender, and the answer is delivered as an event on
        // the BiI8mDn_flower channel.
        assertTrue(rfMSo5N_flower.MessageSender.getInstance().send(request));
        Link.waitFor(() -> message.get() != null);
        dalneRex.PayloadEnvelope answer = (dalneRex.PayloadEnvelope) message.get();
        assertEquals("order", answer.type);
        // extra holds the whole JSON of the answer: the type and the data together.
        assertEquals("{\"type\":\"order\",\"data\":{\"sku\":\"gold\"}}", answer.extra);
    }

    @Test
    public void pushIsPublishedOnTheBus() throws Exception {
        ensureReady();
        final AtomicReference<belteRo.ServerMessage> push = new AtomicReference<>();
        R82zszD_flower.EventBus.getInstance().subscribe(new R82zszD_flower.Subscriber() {
            @Override
            public void onEvent(R82zszD_flower.Event event, Object data) {
                push.set((belteRo.ServerMessage) data);
            }
        }, R82zszD_flower.Event.pM9BZI9_flower);

        // The server sends a push unprompted; it must reach subscribers of pM9BZI9_flower with
        // route and body unchanged.
        server.push("order.state", "{\"status\":3}");

        Link.waitFor(() -> push.get() != null);
        assertEquals("order.state", push.get().route);
        assertEquals("{\"status\":3}", push.get().body);
    }

    @Test
    public void reconnectsWithBackoffAfterServerCloses() throws Exception {
        ensureReady();
        int opened = server.opened.get();

        final AtomicReference<Object> lost = new AtomicReference<>();
        R82zszD_flower.EventBus.getInstance().subscribe(new R82zszD_flower.Subscriber() {
            @Override
            public void onEvent(R82zszD_flower.Event event, Object data) {
                // The same channel carries other session states; only VCh1dhi_flower counts as the
                // link being lost.
                if (data == Session.State.VCh1dhi_flower) {
                    lost.set(data);
                }
            }
        }, R82zszD_flower.Event.l091A4y_flower);

        server.closeLink();
        Link.waitFor(() -> lost.get() != null);
        // At 900 ms after the loss no new connection has opened, so the reconnect waits longer
        // than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(opened, server.opened.get());

        // The next 100 ms reach 1000 ms; the reconnect runs, and the server counts exactly one
        // more opened connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Link.waitFor(session::isReady);
        assertEquals(opened + 1, server.opened.get());
    }

    @Test
    public void nextConnectGoesToTheOverrideServer() throws Exception {
        ensureReady();
        String override = liveUrl + "override";
        // no gateway address is stored, which would come before the override
        BrasaNex.AppUtils.putAndCommitKey(RuntimeEnvironment.getApplication(), tortaTra.StorageKeys.KEY_WSS_URL, "");
        SocketClient.getInstance().setOverrideUrl(override);

        // Closing the link makes the session reconnect after the 1 s delay, and this time it uses
        // the override URL.
        server.closeLink();
        Link.waitFor(() -> !session.isReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Link.waitFor(session::isReady);
        assertEquals(override, SocketClient.getInstance().getUrl());
    }

    /**
     * The session and server carry over between tests, so the resume event is published only when
     * the session is not ready already.
     */
    private void ensureReady() throws Exception {
        if (!session.isReady()) {
            // app resumed
            R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.F2T0Qs3_flower, null);
            Link.waitFor(session::isReady);
        }
    }

}
