package ZendaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingTestStore;
import com.android.billingclient.api.Purchase;
import com.appsflyer.ZendaLio_2;

import java.lang.reflect.Field;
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

// billing, verification, consume, owned items and orders/p-max of the new version (the one that runs)
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalbeZo_2Test {
    private static LoopbackServer server;
    private static String[] servers;
    // what reached the game ("outlet json"), and every message the server sent back on the link
    private static final List<String> game = new CopyOnWriteArrayList<>();
    private static final List<String> link = new CopyOnWriteArrayList<>();

    private static final String PRICES = "[inapp [{\"id\":\"gold\",\"KKFOkeO_flower\":\"$0.99\",\"pMLQmAF_flower\":\"$0.99\","
            + "\"type\":\"\"}], subs [{\"id\":\"vip\",\"KKFOkeO_flower\":\"$4.99\",\"pMLQmAF_flower\":\"$4.99\",\"type\":\"\"}]]";

    private final JalbeZo_2 billing = JalbeZo_2.belteRo();
    private Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        com.appsflyer.tortaTra_2.init(app);
        // the link looks the connectivity service up under its hidden name
        Link.serveConnectivity(app);
        BillingTestStore.reset();
        game.clear();
        CyviVik.ReportManager.getInstance().setDelegate(new CyviVik.DefaultReportCallback() {
            public boolean sendInstallEvents(List<com.appsflyer.beldaRen_2> list) { return game.add("inapp " + json(list)); }
            public boolean sendLaunchEvents(List<com.appsflyer.beldaRen_2> list) { return game.add("subs " + json(list)); }
            public boolean sendAdEvents(List<com.appsflyer.dalneRex_2> list) { return game.add("orders " + json(list)); }
            public boolean sendRetargetEvents(List<com.appsflyer.txsXjiT_flower_2> list) { return game.add("owned " + json(list)); }
            public boolean sendDeepLink(String answer) { return game.add("answer " + answer); }
            public boolean sendUserId(String answer) { return game.add("answer " + answer); }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        callaVan.AnalyticsManager.getInstance().onActivityCreated(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void tearDown() throws Exception {
        if (server != null) {
            server.stop();
            Link.waitFor(() -> !renveBex.JalbeZo_2.u5ED5pt_flower().uhrHlzB_flower());
            // the next test class to connect races its servers as a first start does
            Field firstRun = ValteLix.WeightedSelector.class.getDeclaredField("firstRun");
            firstRun.setAccessible(true);
            firstRun.set(ValteLix.WeightedSelector.getInstance(), true);
            com.appsflyer.uXvgHch_flower_2.dn0z9iT_flower = servers;
            MelveVik.Protocol.CODE = "";
            com.appsflyer.tortaTra_2.HCb7zHI_flower = false;
        }
    }

    @Test
    public void setupIsUnpaidUntilTheStoreListsTheProducts() {
        assertFalse(CyviVik.brivaRex_2.isBillingInitSuccess());
        storeListsProducts();
        assertTrue(CyviVik.brivaRex_2.isBillingInitSuccess());
        assertEquals(PRICES, fromBilling());
    }

    @Test
    public void purchaseIsAcknowledgedAndSentForVerification() throws Exception {
        storeListsProducts();
        linkReady();
        CyviVik.brivaRex_2.launchBillingFlow("gold");
        assertTrue(BillingTestStore.isFlowPending("gold"));
        Purchase purchase = BillingTestStore.completePurchase("gold", "GPA.1", "token-1", "sig-1");
        shadowOf(Looper.getMainLooper()).idle();

        // the type strings are hidden (""), so every listed product reads as one to acknowledge
        assertEquals("[token-1]", BillingTestStore.getAcknowledgedTokens().toString());
        Link.waitFor(() -> link.stream().anyMatch(m -> m.contains("sig-1")));
        beldaRen.AppInfoResponse request = ZendaLio_2.beldaRen().fromJson(
                link.stream().filter(m -> m.contains("sig-1")).findFirst().get(), beldaRen.AppInfoResponse.class);
        assertEquals(purchase.getOriginalJson(), request.data.appName);
        assertEquals(activity.getPackageName(), request.data.packageName);
    }

    @Test
    public void pendingVerificationIsSentOnceTheSessionIsReady() throws Exception {
        storeListsProducts();
        // offline: the request stays pending under the purchase's id (read with the hidden key "")
        renveBex.JalbeZo_2.u5ED5pt_flower().setState(renveBex.JalbeZo_2.JalbeZo_3.VCh1dhi_flower);
        billing.onPurchase("{\"\":\"GPA.2\",\"productId\":\"gold\"}", "sig-2");
        linkReady();
        Link.waitFor(() -> link.stream().anyMatch(m -> m.contains("sig-2")));
    }

    @Test
    public void consumeIsSentToTheServer() throws Exception {
        linkReady();
        CyviVik.brivaRex_2.consumeBillingIapPurchase("order-1");
        Link.waitFor(() -> link.contains("{\"type\":\"\",\"data\":{\"GXcSXPE_flower\":\"order-1\"}}"));
    }

    @Test
    public void ownedItemsReachTheGame() {
        long expiry = System.currentTimeMillis() / 1000 + 3600;
        dalriLia.RenvaZa_2.dryhJPh_flower().OPDPySE_flower = ZendaLio_2.beldaRen().fromJson("{\"UQGSBBZ_flower\":"
                + "[{\"id\":\"gold\",\"wTj0ZHD_flower\":" + expiry + ",\"GXcSXPE_flower\":\"order-3\"}]}",
                txsXjiT_flower.dalneRex_2.JalbeZo_2.class);

        // without a billing client no item reads as a subscription: it is an order not consumed yet
        callaVan.AnalyticsManager.getInstance().onActivityDestroyed(activity);
        AlvoVel.EventBus.getInstance().publish(AlvoVel.RenvaZa_2.ASrzPjp_flower, null);
        // with one every item does (the hidden subscription prefix is "")
        callaVan.AnalyticsManager.getInstance().onActivityCreated(activity, null);
        AlvoVel.EventBus.getInstance().publish(AlvoVel.RenvaZa_2.ASrzPjp_flower, null);
        assertEquals("[orders [{\"id\":\"gold\",\"orderId\":\"order-3\"}], owned [], orders [], owned [{\"id\":\"gold\","
                + "\"expireTime\":" + expiry * 1000 + "}]]", fromBilling());
    }

    @Test
    public void cancelAndUnavailableStoreEndQuietly() {
        CyviVik.brivaRex_2.launchBillingFlow("gold");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BillingTestStore.isFlowPending("gold"));

        storeListsProducts();
        CyviVik.brivaRex_2.launchBillingFlow("gold");
        BillingTestStore.cancelPurchase("gold");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(BillingTestStore.getAcknowledgedTokens().isEmpty());
        assertEquals(PRICES, fromBilling());
    }

    @Test
    public void ordersAndPMaxRequestsAreAnsweredToTheGame() throws Exception {
        linkReady();
        ralvaVio_2.valriZo().init();
        CyviVik.brivaRex_2.pMaxGetConfig("{\"\":[7,8]}");
        CyviVik.brivaRex_2.pMaxCreate(1, "app-1", "ad-1");
        CyviVik.brivaRex_2.stuffCreate(2, "ad-2");
        CyviVik.brivaRex_2.P3Du3OV_flower();
        CyviVik.brivaRex_2.orderHistory("history-1");
        CyviVik.brivaRex_2.updateOrderState("order-4");

        // every answer type is hidden (""), so all answers take the first outlet
        String[] sent = {"\"ids\":[7,8]", "{\"\":\"ad-1\"},\"type\":\"1\"", "\"productId\":\"ad-2\"",
                "\"data\":{\"id\":0,\"status\":0,\"retryCount\":0}", "\"title\":\"history-1\"", "\"orderId\":\"order-4\""};
        Link.waitFor(() -> Arrays.stream(sent).allMatch(part -> game.stream().anyMatch(g -> g.startsWith("answer {") && g.contains(part))));

        // the old version sends the same requests and hands each answer to the game
        brabeRio.brivaRex_2.U5ygUpn_flower().UnxqAWZ_flower("history-2");
        Link.waitFor(() -> game.contains("answer {\"id\":0,\"status\":0,\"title\":\"history-2\",\"retryCount\":0}"));
    }

    // what billing handed to the game (answers to requests left out)
    private static String fromBilling() {
        return game.stream().filter(g -> !g.startsWith("answer")).toList().toString();
    }

    private static String json(Object value) {
        return ZendaLio_2.beldaRen().toJson(value);
    }

    // the store lists the config's two products, and the session becomes ready (which refreshes the products)
    private void storeListsProducts() {
        BillingTestStore.setAvailable(true);
        BillingTestStore.addSkuDetails("gold", "", "$0.99", 990000, "USD");
        BillingTestStore.addSkuDetails("vip", "", "$4.99", 4990000, "USD");
        galvoRio.ConfigStore.getInstance().handleResponse(ZendaLio_2.beldaRen().fromJson("{\"data\":{\"XocYBJo_flower\":"
                + "{\"version\":\"1\",\"xnCyWJM_flower\":{\"IIdRGkV_flower\":[{\"jnJJwhi_flower\":\"gold\"}],"
                + "\"l9O7JVi_flower\":[{\"jnJJwhi_flower\":\"vip\"}]}}}}", welraVio.dalneRex_2.class));
        AlvoVel.EventBus.getInstance().publish(AlvoVel.RenvaZa_2.c2vKHa3_flower, rfMSo5N_flower.JalbeZo_2.JalbeZo_3.Wx8qCj7_flower);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the link as the new version's bootstrap sets it up, connected to the loopback server
    private void linkReady() throws Exception {
        if (server == null) {
            com.appsflyer.tortaTra_2.HCb7zHI_flower = true;
            MelveVik.Protocol.CODE = "code";
            server = new LoopbackServer("{\"code\":200}");
            servers = com.appsflyer.uXvgHch_flower_2.dn0z9iT_flower;
            com.appsflyer.uXvgHch_flower_2.dn0z9iT_flower = new String[]{server.start()};
            // the link reads the server list once; another test may have had it read its own
            Field urls = renveBex.SocketClient.class.getDeclaredField("urls");
            urls.setAccessible(true);
            urls.set(renveBex.SocketClient.getInstance(), null);
            rfMSo5N_flower.ralvaVio_2.HQV9QaA_flower().init();
            rfMSo5N_flower.JalbeZo_2.mDyLCFN_flower().init();
            rfMSo5N_flower.RenvaZa_2.JN8oo0z_flower().init();
            AlvoVel.EventBus.getInstance().subscribe((event, message) -> link.add(((dalneRex.PayloadEnvelope) message).extra),
                    AlvoVel.RenvaZa_2.BiI8mDn_flower);
            renveBex.JalbeZo_2.u5ED5pt_flower().connect();
        } else {
            // app resumed
            AlvoVel.EventBus.getInstance().publish(AlvoVel.RenvaZa_2.NvKsYMx_flower, null);
        }
        Link.waitFor(renveBex.JalbeZo_2.u5ED5pt_flower()::uhrHlzB_flower);
    }

}
