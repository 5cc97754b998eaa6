/*
 * Base for strategies that open one WebSocketAttempt per server URL and report back to a
 * ServerSelector. start copies the selector's current urls into Target records, gives each its
 * stored weight sum and a fresh weight entry, and sorts them highest weight first. Subclasses then
 * create the attempts, set winner and finished, and change the entries' weights. checkAllDone is
 * called from connection callbacks and tells the selector when every slot holds an attempt in one
 * of two given states.
 */
package BradaTro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

abstract public class FetchStrategy {

    protected Target[] targets;
    protected boolean finished = false;
    protected final ServerSelector selector;

    FetchStrategy(final ServerSelector selector) {
        this.selector = selector;
    }

    public void start() {
        String[] urls = selector.urls;
        List<Target> list = new ArrayList<>();
        for (String url : urls) {
            Target target = new Target();
            target.url = url;
            target.weight = selector.getWeightSum(url);
            // The entry object is the same one held in the selector's list, so a later setWeight
            // on it changes what ServerSelector.save writes.
            target.weightEntry = selector.addEntry(url);
            list.add(target);
        }

        //按权重从高到低排序
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareTargets((Target) o1, (Target) o2);
            }

            public int compareTargets(Target o1, Target o2) {
                // Sorts in descending order: weights 5 and 2 give 3, so -1 puts 5 first. Equal
                // weights return 0, and because Collections.sort is stable they keep the URL
                // order.
                int result = o1.weight - o2.weight;
                if (result > 0) return -1;
                if (result < 0) return 1;
                return 0;
            }
        });

        targets = new Target[urls.length];
        list.toArray(targets);
    }

    protected void checkAllDone() {
        //所有都错误了
        int failedCount = 0;
        for (int i = 0; i < targets.length; i++) {
            Target target = targets[i];
            if (target == null || target.call == null) {
                continue;
            }
            if (target.call.getFetchState() == WebSocketAttempt.State.QbpjNIO_flower
                    || target.call.getFetchState() == WebSocketAttempt.State.JE1h8Yp_flower) {
                failedCount++;

            }
        }
        // Skipped slots are not counted, so any null slot, or one with no attempt yet, keeps the
        // count below targets.length and no report is sent.
        if (failedCount == targets.length) {
            selector.notifyAllFailed(this);
        }
    }

    Target winner;

    class Target {
        String url;
        WebSocketAttempt call;
        public int weight;
        public int index;
        public int order;

        public ServerSelector.WeightEntry weightEntry;
    }

    abstract String getName();
}
