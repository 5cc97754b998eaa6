/*
 * Checks that EventBus delivers a published event once to a subscriber that subscribed twice, and
 * does not deliver an event it never subscribed to.
 */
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
            public void onEvent(Event event, Object data) {
                got.add(event);
                got.add(data);
            }
        };
        // EventBus is a shared singleton, so this subscription stays in place for any later test
        // in the same class loader.
        EventBus bus = EventBus.getInstance();
        bus.subscribe(subscriber, Event.JLaTqWN_flower);
        bus.subscribe(subscriber, Event.JLaTqWN_flower);

        bus.publish(Event.JLaTqWN_flower, Boolean.TRUE);
        bus.publish(Event.oZVEpLP_flower, null);

        // Size 2 means exactly one delivery of event plus data. A duplicate delivery would give 4,
        // and a delivery of oZVEpLP_flower would add 2 more.
        assertEquals(2, got.size());
        assertEquals(Event.JLaTqWN_flower, got.get(0));
        assertEquals(Boolean.TRUE, got.get(1));
    }
}
