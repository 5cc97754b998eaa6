/*
 * Checks that two server clocks follow the server's time answer. The first test sends JSON text
 * through the message sender's onText and reads the clock twice: through the game-facing
 * brivaRex_2 call and from ServerClock directly. The second test publishes a push on the event
 * bus, then checks that brabeRio's clock moved and that BillingManager dropped a cached item the
 * new server time has made expired. Each test calls init on its clock singleton before sending
 * anything.
 */
package ZendaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerTimeTest {
    // the message type and push route of a time answer are hidden
    private static final String HIDDEN = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    @Test
    public void serverTimeFollowsTheTimeAnswerAndOtherMessagesLeaveIt() {
        ServerClock.getInstance().init();
        // The server is set an hour behind the device, so a clock that ignored the answer would be
        // about 3,600,000 ms off, far outside the 2000 ms tolerance.
        long serverSeconds = System.currentTimeMillis() / 1000 - 3600;
        rfMSo5N_flower.MessageSender.getInstance().onText(
                "{\"type\":\"" + HIDDEN + "\",\"data\":{\"time\":" + serverSeconds + "}}");
        // The answer's seconds are compared as milliseconds. The 2 s delta covers the time since
        // serverSeconds was taken and what the division by 1000 truncated.
        assertEquals(serverSeconds * 1000, CyviVik.brivaRex_2.serverTimeMillisLong(), 2000);

        // other messages reach the same subscriber: none of them may throw or move the clock
        rfMSo5N_flower.MessageSender.getInstance().onText("{\"data\":{\"time\":1}}");
        // This message has the right type, but its data has no time field.
        rfMSo5N_flower.MessageSender.getInstance().onText("{\"type\":\"" + HIDDEN + "\",\"data\":{\"orderId\":\"o-1\"}}");
        // Here data is an array rather than an object.
        rfMSo5N_flower.MessageSender.getInstance().onText("{\"type\":\"" + HIDDEN + "\",\"data\":[1]}");
        // Read straight from ServerClock, the value must still be the one the first answer set.
        assertEquals(serverSeconds * 1000, ServerClock.getInstance().currentTimeMillis(), 2000);
    }

    @Test
    public void oldProtocolClockFollowsTheTimePushAndExpiredItemsAreDropped() throws Exception {
        brabeRio.ServerClock.getInstance().init();
        brabeRio.BillingManager billing = brabeRio.BillingManager.getInstance();
        billing.setup(Robolectric.buildActivity(Activity.class).setup().get());
        // items reach the cache under a hidden push route that the order-status route (also "") comes before:
        // one goes in by hand, valid by the local clock and expired by the server's
        Field field = brabeRio.BillingManager.class.getDeclaredField("cachedItems");
        field.setAccessible(true);
        List<ixvaTia.Group.Item> cachedItems = (List<ixvaTia.Group.Item>) field.get(billing);
        ixvaTia.Group.Item item = new ixvaTia.Group().new Item();
        // The item's code is read as an expiry in milliseconds: with local now T, it expires at
        // T+300000, while the server time pushed below is about T+600000, so by the server's clock
        // it expired five minutes ago.
        item.code = System.currentTimeMillis() + 300_000;
        cachedItems.add(item);

        long serverSeconds = System.currentTimeMillis() / 1000 + 600;
        belteRo.ServerMessage push = new belteRo.ServerMessage();
        push.route = HIDDEN;
        push.body = "{\"data\":{\"time\":" + serverSeconds + "}}";
        // Pushes are delivered on the pM9BZI9_flower channel, the same channel LinkTest subscribes
        // to for server pushes.
        R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.pM9BZI9_flower, push);
        assertEquals(serverSeconds * 1000, brabeRio.ServerClock.getInstance().currentTimeMillis(), 2000);
        // Only one item was added, so an empty list means exactly that item was removed.
        assertTrue(cachedItems.isEmpty());
    }
}
