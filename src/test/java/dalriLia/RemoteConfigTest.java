package dalriLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.appsflyer.ZendaLio_2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import CyviVik.ReportCallback;

// the config singletons keep what they merged, so this class gets a sandbox of its own (instrumentedPackages)
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"dalriLia"})
public class RemoteConfigTest {

    @Test
    public void serverConfigIsMergedAndValuesFallBackToDefaults() throws Exception {
        com.appsflyer.tortaTra_2.init(RuntimeEnvironment.getApplication());
        final List<Object> flags = new ArrayList<>();
        CyviVik.ReportManager.getInstance().setDelegate((ReportCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ReportCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("applyFlag")) {
                        flags.add(args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));

        answerArrives("{\"lgFqMcm_flower\":true,\"zdufVfP_flower\":50,\"data\":{\"XocYBJo_flower\":{\"version\":\"7\","
                + "\"dDox4uQ_flower\":{\"vip\":true,\"speed\":1.5,\"title\":\"Gold\"}}}}");
        // a later answer with the rate only: the rate follows, the flag stays
        answerArrives("{\"zdufVfP_flower\":20}");

        assertTrue(CyviVik.brivaRex_2.getEnableFunc("vip"));
        assertEquals(1.5f, CyviVik.brivaRex_2.getNumberValue("speed", 0f), 0f);
        assertEquals("Gold", CyviVik.brivaRex_2.getStringValue("title", "none"));
        assertFalse(CyviVik.brivaRex_2.getEnableFunc("absent"));
        assertTrue(CyviVik.brivaRex_2.getBooleanValue("absent", true));
        assertEquals(3f, CyviVik.brivaRex_2.getNumberValue("absent", 3f), 0f);
        assertEquals("none", CyviVik.brivaRex_2.getStringValue("absent", "none"));
        assertTrue(callaVan.AnalyticsManager.getInstance().isReady());
        assertEquals(20f, callaVan.AnalyticsManager.getInstance().getRate(), 0f);
        assertEquals(Collections.singletonList(true), flags);
    }

    // what the link's config answer handler does with the server's answer
    private static void answerArrives(String body) throws Exception {
        galvoRio.ConfigStore.getInstance().handleResponse(ZendaLio_2.beldaRen().fromJson(body, welraVio.dalneRex_2.class));
        RenvaZa_2.dryhJPh_flower().RenvaZa(
                ZendaLio_2.beldaRen().fromJson(body, txsXjiT_flower.dalneRex_2.JalbeZo_2.class), new JSONObject(body));
    }
}
