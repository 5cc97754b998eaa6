/*
 * Billing tests of the started program, with one loopback server shared by every test. The first
 * setUp starts it and subscribes once to record every server message in link. A test fills the
 * store, starts the activity until the link is ready, then calls init with the server primed to
 * reply with CONFIG. It then waits for the scripts handed to the JS bridge or for messages in
 * link.
 */
package ZendaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingTestStore;
import com.android.billingclient.api.Purchase;
import com.appsflyer.GsonProvider;
import com.appsflyer.plugin.cocos.v310.AppActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Link;
import server.LoopbackServer;

import CyviVik.brivaRex_2;

// billing of the started program (the manifest's App, AppActivity; the new version is the one that runs), with the
// config answer coming over the link from the loopback server; a sandbox of its own (instrumentedPackages)
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"ZendaLio"})
public class BillingManagerTest {
    // Static, so the server and its connection stay up across tests; it is stopped only in
    // tearDown.
    private static LoopbackServer server;
    // every message the server sent back on the link
    private static final List<String> link = new CopyOnWriteArrayList<>();

    // Expected product-list scripts; the two price fields carry the formatted price given to
    // addSkuDetails.
    private static final String GOLD = "[{\"id\":\"gold\",\"KKFOkeO_flower\":\"$0.99\",\"pMLQmAF_flower\":\"$0.99\",\"type\":\"\"}]";
    private static final String VIP = "[{\"id\":\"vip\",\"KKFOkeO_flower\":\"$4.99\",\"pMLQmAF_flower\":\"$4.99\",\"type\":\"\"}]";
    // An expiry one hour ahead, in seconds; the owned-items script carries it in milliseconds.
    private static final long EXPIRY = System.currentTimeMillis() / 1000 + 3600;
    // the config answer: the products (in-app gold, subscription vip) and the items the server knows of
    private static final String CONFIG = "{\"UQGSBBZ_flower\":[{\"id\":\"vip\",\"wTj0ZHD_flower\":" + EXPIRY
            + ",\"GXcSXPE_flower\":\"order-3\"}],\"data\":{\"XocYBJo_flower\":{\"version\":\"1\",\"xnCyWJM_flower\":"
            + "{\"IIdRGkV_flower\":[{\"jnJJwhi_flower\":\"gold\"}],\"l9O7JVi_flower\":[{\"jnJJwhi_flower\":\"vip\"}]}}}}";

    @Before
    public void setUp() throws Exception {
        BillingTestStore.reset();
        // the link looks the connectivity service up, and reads the handshake's code, under hidden names ("")
        Link.serveConnectivity(RuntimeEnvironment.getApplication());
        // Guards both the server start and the subscription. A second subscription would record
        // every message twice and break the exact counts in verifications.
        if (server == null) {
            server = new LoopbackServer("{\"\":200}");
            com.appsflyer.GatewayServers.hosts = new String[]{server.start()};
            AlvoVel.EventBus.getInstance().subscribe((event, message) -> link.add(((dalneRex.PayloadEnvelope) message).extra),
                    AlvoVel.Event.BiI8mDn_flower);
        }
    }

    @AfterClass
    public static void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void firstSessionGetsThePricesAndTheOwnedItemsOfTheConfigAnswer() throws Exception {
        // The store is filled before start, so billing set-up sees it as available.
        storeListsProducts();
        start();
        configAnswer();
        Link.waitFor(() -> CocosJavascriptJavaBridge.scripts.contains(VIP));
        assertTrue(brivaRex_2.isBillingInitSuccess());
        assertTrue(CocosJavascriptJavaBridge.scripts.contains(GOLD));
        // the hidden subscription prefix ("") makes every item one to keep: none is an order left to consume
        Link.waitFor(() -> CocosJavascriptJavaBridge.scripts.contains("[{\"id\":\"vip\",\"expireTime\":" + EXPIRY * 1000 + "}]"));
        // The empty list is the owned orders left to consume.
        assertTrue(CocosJavascriptJavaBridge.scripts.contains("[]"));
    }

    @Test
    public void unavailableStoreIsUnpaidAndACancelledPurchaseEndsQuietly() throws Exception {
        start();
        configAnswer();
        // With an unavailable store, billing init fails, and launching a purchase starts no flow.
        assertFalse(brivaRex_2.isBillingInitSuccess());
        brivaRex_2.launchBillingFlow("gold");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BillingTestStore.isFlowPending("gold"));

        // The same process is started again after the store becomes available, so billing set-up
        // runs a second time.
        storeListsProducts();
        start();
        configAnswer();
        Link.waitFor(() -> CocosJavascriptJavaBridge.scripts.contains(GOLD));
        brivaRex_2.launchBillingFlow("gold");
        BillingTestStore.cancelPurchase("gold");
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled purchase shows one toast and acknowledges nothing.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(BillingTestStore.getAcknowledgedTokens().isEmpty());
    }

    @Test
    public void purchaseIsAcknowledgedAndSentForVerification() throws Exception {
        storeListsProducts();
        start();
        configAnswer();
        Link.waitFor(() -> CocosJavascriptJavaBridge.scripts.contains(GOLD));
        brivaRex_2.launchBillingFlow("gold");
        // The flow is pending right after the launch call, with no looper idle needed.
        assertTrue(BillingTestStore.isFlowPending("gold"));
        Purchase purchase = BillingTestStore.completePurchase("gold", "GPA.1", "token-1", "sig-1");
        shadowOf(Looper.getMainLooper()).idle();

        // the type strings are hidden (""), so every listed product reads as one to acknowledge
        assertEquals("[token-1]", BillingTestStore.getAcknowledgedTokens().toString());
        // Exactly one message must carry the signature, so a verification sent twice fails the
        // test.
        Link.waitFor(() -> verifications("sig-1") == 1);
        // The message is read as an AppInfoResponse: appName holds the purchase's original JSON,
        // and packageName holds the app's package.
        beldaRen.AppInfoResponse request = GsonProvider.getGson().fromJson(
                link.stream().filter(m -> m.contains("sig-1")).findFirst().get(), beldaRen.AppInfoResponse.class);
        assertEquals(purchase.getOriginalJson(), request.data.appName);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), request.data.packageName);
    }

    @Test
    public void purchaseMadeOfflineIsRestoredAndVerifiedOnceTheSessionIsReady() throws Exception {
        storeListsProducts();
        start();
        configAnswer();
        Link.waitFor(() -> CocosJavascriptJavaBridge.scripts.contains(GOLD));
        // The link is closed before the purchase, so its verification cannot be sent yet and the
        // count stays 0.
        server.closeLink();
        Link.waitFor(() -> !renveBex.Session.getInstance().isReady());
        brivaRex_2.launchBillingFlow("gold");
        BillingTestStore.completePurchase("gold", "GPA.2", "token-2", "sig-2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, verifications("sig-2"));

        // the pending request is kept under the purchase's id, read with a hidden key (""): the store's owned
        // purchases, restored at ready where it supports that, bring it to the server
        BillingTestStore.setFeatureSupported(true);
        // One second of looper time runs the first reconnect delay. Once the session is ready
        // again, the restored purchase is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first backoff
        Link.waitFor(() -> verifications("sig-2") > 0);
    }

    @Test
    public void consumeIsSentToTheServer() throws Exception {
        start();
        brivaRex_2.consumeBillingIapPurchase("order-1");
        // The exact consume message that must reach the server.
        Link.waitFor(() -> link.contains("{\"type\":\"\",\"data\":{\"GXcSXPE_flower\":\"order-1\"}}"));
    }

    @Test
    public void ordersAndPMaxRequestsAreAnsweredToTheGame() throws Exception {
        start();
        brivaRex_2.init("game");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // Each call sends one request; the echoing server's replies must reach the game as scripts
        // starting with "{", one for each fragment below.
        brivaRex_2.pMaxGetConfig("{\"\":[7,8]}");
        brivaRex_2.pMaxCreate(1, "app-1", "ad-1");
        brivaRex_2.stuffCreate(2, "ad-2");
        brivaRex_2.P3Du3OV_flower();
        brivaRex_2.orderHistory("history-1");
        brivaRex_2.updateOrderState("order-4");

        // every answer type and JS function name is hidden (""): each answer reaches the game as it came
        String[] sent = {"\"ids\":[7,8]", "{\"\":\"ad-1\"},\"type\":\"1\"", "\"productId\":\"ad-2\"",
                "\"data\":{\"id\":0,\"status\":0,\"retryCount\":0}", "\"title\":\"history-1\"", "\"orderId\":\"order-4\""};
        Link.waitFor(() -> Arrays.stream(sent).allMatch(part -> CocosJavascriptJavaBridge.scripts.stream()
                .anyMatch(g -> g.startsWith("{") && g.contains(part))));

        // the old version sends the same requests and hands each answer to the game
        brabeRio.OrderManager.getInstance().queryOrderHistory("history-2");
        Link.waitFor(() -> CocosJavascriptJavaBridge.scripts.contains("{\"id\":0,\"status\":0,\"title\":\"history-2\",\"retryCount\":0}"));
    }

    private static void storeListsProducts() {
        BillingTestStore.setAvailable(true);
        // Prices are in micros: 990000 is 0.99 USD.
        BillingTestStore.addSkuDetails("gold", "", "$0.99", 990000, "USD");
        BillingTestStore.addSkuDetails("vip", "", "$4.99", 4990000, "USD");
    }

    // the game's activity starts (the program itself, the first time) and the link is ready
    private static void start() throws Exception {
        // setup runs create, start and resume; on the first call this also starts the program
        // itself.
        Robolectric.buildActivity(AppActivity.class).setup();
        Link.waitFor(renveBex.Session.getInstance()::isReady);
    }

    // the game's init asks the server for the config, and the loopback server answers with CONFIG
    private static void configAnswer() throws Exception {
        // Cleared first, so the waits that follow see only this session's scripts.
        CocosJavascriptJavaBridge.scripts.clear();
        // Primed before init, so the config request sent by init is answered with CONFIG.
        server.answerNext(CONFIG);
        brivaRex_2.init("game");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    // Counts every message in link that contains the signature, including duplicates.
    private static long verifications(String signature) {
        return link.stream().filter(m -> m.contains(signature)).count();
    }
}
