/*
 * Checks that this package's EventBus delivers a published event and its String data once to a
 * subscriber that subscribed twice, and does not deliver an unsubscribed event.
 */
package R82zszD_flower;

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
        // The bus is a shared singleton, so the subscription outlives this test within the class
        // loader.
        EventBus bus = EventBus.getInstance();
        bus.subscribe(subscriber, Event.pM9BZI9_flower);
        bus.subscribe(subscriber, Event.pM9BZI9_flower);

        bus.publish(Event.pM9BZI9_flower, "push");
        bus.publish(Event.jHvubae_flower, null);

        // Two entries mean one delivery; a duplicate would give four.
        assertEquals(2, got.size());
        assertEquals(Event.pM9BZI9_flower, got.get(0));
        assertEquals("push", got.get(1));
    }
}
