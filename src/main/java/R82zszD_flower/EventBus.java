/*
 * Process-wide publish/subscribe hub keyed by Event: each event has its own list of Subscribers.
 * subscribe edits the lists under a lock. publish copies the list under that lock and calls each
 * handler after releasing it. A handler may therefore subscribe during delivery without deadlock
 * or a ConcurrentModificationException. That handler is first called on the next publish.
 */
package R82zszD_flower;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Event bus (old version)
 */
public class EventBus {
    /**
     * Guarded by its own monitor; every read and write below happens inside
     * synchronized(subscribers).
     */
    final Map<Event, List<Subscriber>> subscribers = new ArrayMap<>();

    protected EventBus() {
    }

    private static EventBus instance;

    public static EventBus getInstance() {
        if (null == instance) {
            instance = new EventBus();
        }
        return instance;
    }

    public void init() {

    }

    public void subscribe(Subscriber subscriber, Event event) {
        synchronized (subscribers) {
            List<Subscriber> subs = subscribers.get(event);
            if (null == subs) {
                subs = new LinkedList<>();
                subscribers.put(event, subs);
            }
            // A subscriber already in the list, by equals, is not added again, so it receives each
            // publish once.
            if (!subs.contains(subscriber)) {
                subs.add(subscriber);
            }
        }
    }

    public void publish(Event event, Object data) {
        List<Subscriber> copy = null;
        synchronized (subscribers) {
            List<Subscriber> sub = subscribers.get(event);
            if (null != sub) {
                copy = new LinkedList<>(sub);
            }
        }
        // An event nobody subscribed to is dropped without error.
        if (null == copy) return;
        for (Subscriber subscriber : copy) {
            subscriber.onEvent(event, data);
        }
    }
}
