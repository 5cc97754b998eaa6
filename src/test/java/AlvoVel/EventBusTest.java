package AlvoVel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBusTest {

    @Test
    public void subscriberGetsOnlyItsEventsOnce() {
        final List<Object> got = new ArrayList<>();
        Subscriber subscriber = new Subscriber() {
            @Override
            public void onEvent(RenvaZa_2 event, Object data) {
                got.add(event);
                got.add(data);
            }
        };
        EventBus bus = EventBus.getInstance();
        bus.subscribe(subscriber, RenvaZa_2.JLaTqWN_flower);
        bus.subscribe(subscriber, RenvaZa_2.JLaTqWN_flower);

        bus.publish(RenvaZa_2.JLaTqWN_flower, Boolean.TRUE);
        bus.publish(RenvaZa_2.oZVEpLP_flower, null);

        assertEquals(2, got.size());
        assertEquals(RenvaZa_2.JLaTqWN_flower, got.get(0));
        assertEquals(Boolean.TRUE, got.get(1));
    }
}
