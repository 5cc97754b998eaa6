/*
 * Races every candidate URL at once with one shared listener. The first request to open becomes
 * the winner and is reported to the selector, and each opening gets a rising order number. After
 * each open, close or failure, finish decides whether the race is over. When it is, finish
 * rewrites weights from the opening order, cancels all but the winner and saves.
 */
package ValteLix;

import androidx.annotation.Nullable;

import java.util.Arrays;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class ParallelStrategy extends BaseStrategy {
    private int orderCounter = 0;
    private int successCount;
    private boolean finished;

    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket call, Response response) {
            for (int i = 0; i < candidates.length; i++) {
                BaseStrategy.Candidate it = candidates[i];
                if (it == null || it.request == null) continue;
                // Requests are matched to candidates by identity.
                if (it.request == call) {
                    successCount++;
                    it.order = ++orderCounter;
                    //确定第一个返回的为胜者
                    if (!done) {
                        done = true;
                        winner = it;
                        selector.onStrategySuccess(ParallelStrategy.this, (WebSocketAttempt) call, response);
                    }
                }
            }
            finish();
        }

        @Override
        public void onClosed(WebSocket call, int code, String message) {
            finish();
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket call, Throwable e, @Nullable Response response) {
            finish();
            checkAllFailed();
        }
    };

    @Override
    String getName() {
        return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    ParallelStrategy(WeightedSelector selector) {
        super(selector);
    }

    private void finish() {
        if (finished) return;
        long busyTask = Arrays.stream(candidates).filter(it -> it.request.getState() == WebSocketAttempt.State.LEZACOX_flower).count();

        // Continues only when no request is still in LEZACOX_flower, or when a winner exists and
        // at most one request is. With a winner and one other request pending, it finishes; with
        // two pending and no winner, it returns.
        if (!(done && busyTask <= 1) && busyTask != 0) return;
        // Set before weighting so that callbacks arriving after the cancels below return at once.
        finished = true;

        // 权重计算
        for (BaseStrategy.Candidate it : candidates) {
            if (it.order != 0 && it.order != candidates.length) {
                // With 3 candidates and successCount 2, order 1 gets 6-1-2-1 = 2 and order 2 gets
                // 1. Unopened candidates (order 0) and one whose order equals the candidate count
                // are skipped and keep weight 0.
                it.entry.setWeight(candidates.length * 2 - it.order - successCount - 1);
            }
            //取消未完成的请求
            if (it != winner) it.request.cancel();
        }

        selector.save();
    }

    @Override
    public void execute() {
        super.execute();
        for (BaseStrategy.Candidate candidate : candidates) {
            candidate.request = new WebSocketAttempt(candidate.url, callback);
        }
    }
}
