/*
 * Shared base for strategies that connect to one of several URLs. execute builds one Candidate per
 * selector URL, taking that URL's summed history weight and a fresh WeightEntry from the selector,
 * then orders the candidates by weight, highest first. Subclasses start a WebSocketAttempt per
 * candidate, set done and winner, and call checkAllFailed after closes and failures.
 */
package ValteLix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseStrategy {
    protected final WeightedSelector selector;
    protected Candidate[] candidates; // 带权顺序选择
    Candidate winner;
    protected boolean done = false;

    BaseStrategy(WeightedSelector selector) {
        this.selector = selector;
    }

    public void execute() {
        String[] urls = selector.urls;
        List<Candidate> list = new ArrayList<>();
        for (String url : urls) {
            Candidate candidate = new Candidate();
            candidate.url = url;
            candidate.weight = selector.getWeight(url);
            // Each execute appends one entry per URL to the selector's history, so weight changes
            // made by this run land in this run's record.
            candidate.entry = selector.newEntry(url);
            list.add(candidate);
        }
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o, Object o1) {
                return compareCandidates((Candidate) o,(Candidate) o1);
            }

            public int compareCandidates(Candidate o1, Candidate o2) {
                // Sorts in descending order: weights 5 and 2 give a diff of 3, so the 5 sorts
                // first. Ties return 0, and Collections.sort keeps tied candidates in URL order.
                int diff = o1.weight - o2.weight;
                if (diff > 0) return -1;
                if (diff < 0) return 1;
                return 0;
            }
        });

        candidates = new Candidate[urls.length];
        list.toArray(candidates);
    }

    class Candidate {
        public int order; // 用于标记返回的速度
        public int weight;
        public int attempt;
        WebSocketAttempt request;
        public WeightedSelector.WeightEntry entry;
        String url;
    }

    /**
     * 所有请求返回错误逻辑
     */
    protected void checkAllFailed() {
        int count = 0;
        for (int i = 0; i < candidates.length; i++) {
            Candidate it = candidates[i];
            if (it == null || it.request == null) continue;
            if (it.request.getState() == WebSocketAttempt.State.xj6krsL_flower || it.request.getState() == WebSocketAttempt.State.xKAuYEE_flower) {
                count++;
            }
        }
        // Slots that are null or have no request are not counted, so failure is reported only when
        // every slot holds a request in one of the two states above.
        if (count == candidates.length) {
            selector.onStrategyFailure(this);
        }
    }

    /**
     * 策略名称
     */
    abstract String getName();
}
