/*
 * Opens a connection to every URL at once and lets the first one to open become the winner, which
 * is reported to the selector. The URLs are ranked by the order in which they opened. Each
 * callback runs tryFinish. Once its condition holds, tryFinish writes order-based weights, cancels
 * every non-winner and saves. The decided flag keeps that from happening twice.
 */
package BradaTro;

import androidx.annotation.Nullable;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class RaceFetcher extends FetchStrategy {

    @Override
    String getName() {
        return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    RaceFetcher(final ServerSelector selector) {
        super(selector);
    }

    private void tryFinish() {
        if (decided) return;
        //如果全部都完成了，或者已经有一个胜利者，但是没胜利的都结束请求了
        int count = 0;
        for (Target target1 : targets) {
            if (target1.call.getFetchState() == WebSocketAttempt.State.AwQ1Epb_flower) {
                count++;
            }
        }
        // finished is set by the first open, so this runs when at most one target is still in
        // state AwQ1Epb_flower after a win, or when none is.
        if ((finished && count <= 1) || count == 0) {
            //无论输赢都取消权重（惩罚）
            decided = true;
            //执行惩罚权重赋值
            for (Target target : targets) {
                //如果没请求成功，静默任务不处理
                if (target.order != 0 && target.order != targets.length) {//如果不是优先的、也不是落后的
                    //次序相关惩罚
                    target.weightEntry.setWeight(targets.length * 2 - target.order - successCount - 1);
                }
                if (target != winner) {
                    target.call.cancel();
                }
            }
            selector.save();
        }
    }

    private boolean decided;

    @Override
    public void start() {
        super.start();
        for (Target target : targets) {
            target.call = new WebSocketAttempt(target.url, callback);
        }
    }

    private int successCount;

    private int orderCounter = 0;

    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(final WebSocket call, final Response response) {
            for (int i = 0; i < targets.length; i++) {
                Target target = targets[i];
                if (target == null || target.call == null) {
                    continue;
                }
                if (target.call == call) {
                    successCount++;
                    // orderCounter counts opens across all targets, so order is 1 for the first
                    // URL to open, 2 for the next, and so on.
                    target.order = ++orderCounter;
                    if (!finished) {
                        finished = true;
                        winner = target;
                        selector.notifySuccess(RaceFetcher.this, (WebSocketAttempt) call, response);
                    }
                }
            }
            tryFinish();
        }


        @Override
        public void onClosed(final WebSocket call, final int code, final String message) {
            tryFinish();
            checkAllDone();
        }

        @Override
        public void onFailure(final WebSocket call, final Throwable e, @Nullable final Response response) {
            tryFinish();
            checkAllDone();
        }
    };
}
