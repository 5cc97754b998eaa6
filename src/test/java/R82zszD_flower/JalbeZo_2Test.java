package R82zszD_flower;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JalbeZo_2Test {

    @Test
    public void subscriberGetsOnlyItsEventsOnce() {
        final List<Object> got = new ArrayList<>();
        brivaRex_2 subscriber = new brivaRex_2() {
            @Override
            public void RenvaZa(RenvaZa_2 event, Object data) {
                got.add(event);
                got.add(data);
            }
        };
        JalbeZo_2 bus = JalbeZo_2.GI9sGmK_flower();
        bus.JalbeZo(subscriber, RenvaZa_2.pM9BZI9_flower);
        bus.JalbeZo(subscriber, RenvaZa_2.pM9BZI9_flower);

        bus.JalbeZo(RenvaZa_2.pM9BZI9_flower, "push");
        bus.JalbeZo(RenvaZa_2.jHvubae_flower, null);

        assertEquals(2, got.size());
        assertEquals(RenvaZa_2.pM9BZI9_flower, got.get(0));
        assertEquals("push", got.get(1));
    }
}
