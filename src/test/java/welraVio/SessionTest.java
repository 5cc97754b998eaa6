/*
 * Checks that a Session.Info with a nested Session.Account survives serialising to JSON and back
 * through GsonProvider's shared Gson, field by field.
 */
package welraVio;

import static org.junit.Assert.assertEquals;

import com.appsflyer.GsonProvider;

import org.junit.Test;

public class SessionTest {

    @Test
    public void aModelRoundTripsThroughTheSharedGson() {
        Session.Info info = new Session.Info();
        info.token = "tok";
        info.expireTime = 1234L;
        // Account is an inner class, so it is built from a Session instance.
        info.account = new Session().new Account();
        info.account.userId = "u1";

        Session.Info back = GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(info), Session.Info.class);

        assertEquals("tok", back.token);
        assertEquals(1234L, back.expireTime);
        assertEquals("u1", back.account.userId);
    }
}
