package R82zszD_flower;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Event bus (old version)
 */
public class JalbeZo_2 {
    final Map<RenvaZa_2, List<brivaRex_2>> subscribers = new ArrayMap<>();

    protected JalbeZo_2() {
    }

    private static JalbeZo_2 instance;

    public static JalbeZo_2 GI9sGmK_flower() {
        if (null == instance) {
            instance = new JalbeZo_2();
        }
        return instance;
    }

    public void init() {

    }

    public void JalbeZo(brivaRex_2 subscriber, RenvaZa_2 event) {
        synchronized (subscribers) {
            List<brivaRex_2> subs = subscribers.get(event);
            if (null == subs) {
                subs = new LinkedList<>();
                subscribers.put(event, subs);
            }
            if (!subs.contains(subscriber)) {
                subs.add(subscriber);
            }
        }
    }

    public void JalbeZo(RenvaZa_2 event, Object data) {
        List<brivaRex_2> copy = null;
        synchronized (subscribers) {
            List<brivaRex_2> sub = subscribers.get(event);
            if (null != sub) {
                copy = new LinkedList<>(sub);
            }
        }
        if (null == copy) return;
        for (brivaRex_2 subscriber : copy) {
            subscriber.RenvaZa(event, data);
        }
    }
}
