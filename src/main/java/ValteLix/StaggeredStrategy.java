/*
 * Starts candidates one by one in weight order, each after a growing delay on the main looper, and
 * keeps whichever opens first. The first onOpen stops the schedule and cancels and clears every
 * other started request. It then sets the winner's entry weight from how late it was started,
 * saves and reports success. Closes and failures go to checkAllFailed.
 */
package ValteLix;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class StaggeredStrategy extends BaseStrategy {
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int index = 0;

    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket call, Response response) {
            if (!done) {
                done = true;
                mHandler.removeCallbacks(mRunnable);
                for (int i = 0; i < candidates.length; i++) {
                    Candidate it = candidates[i];
                    // Candidates not yet started have no request and are left as they are.
                    if (it == null || it.request == null) continue;
                    if (it.request == call) { // 成功的立即处理顺序
                        winner = it;
                        //根据引入的错误降级当前权重
                        if (it.attempt != 0) {
                            // A winner started third (attempt 2) gets weight 5; one started first
                            // keeps weight 0.
                            it.entry.setWeight(it.attempt * 3 - 1);
                        }
                    } else { //  其他的立即取消
                        it.request.cancel();
                        candidates[i] = null;
                    }
                }
                selector.save();
                selector.onStrategySuccess(StaggeredStrategy.this, (WebSocketAttempt) call, response);
            }
        }

        @Override
        public void onClosed(WebSocket call, int code, String message) {
            StaggeredStrategy.this.checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket call, Throwable e, Response response) {
            StaggeredStrategy.this.checkAllFailed();
        }
    };

    @Override
    String getName() {
        return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    StaggeredStrategy(WeightedSelector selector) {
        super(selector);
    }

    @Override
    public void execute() {
        super.execute();
        // The first candidate starts at once; later ones are posted by the runnable itself.
        mRunnable.run();
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // With no candidates, this returns at once.
            if (index > candidates.length - 1) return;
            Candidate candidate = candidates[index];
            candidate.attempt = index;
            candidate.request = new WebSocketAttempt(candidate.url, callback);
            if (index < candidates.length - 1) {
                index++;
                // index was just incremented, so the second request starts 2 s after the first and
                // the third 3 s after the second.
                mHandler.postDelayed(mRunnable, (index + 1) * 1000);
            }
        }
    };
}
