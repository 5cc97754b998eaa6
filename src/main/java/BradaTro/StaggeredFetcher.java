/*
 * Opens connections one URL at a time, in weight order, with growing gaps, and stops launching
 * once any connection opens. The first open cancels and clears every other started attempt, sets
 * the winner's entry from its launch position, saves the weights and reports success. Failures and
 * closes only call checkAllDone.
 */
package BradaTro;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class StaggeredFetcher extends FetchStrategy {

    private Handler mHandler = new Handler(Looper.getMainLooper());

    StaggeredFetcher(ServerSelector selector) {
        super(selector);
    }

    @Override
    String getName() {
        return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    private int index = 0;

    @Override
    public void start() {
        super.start();
        // The first launch runs at once on the calling thread; later ones run on the main looper.
        mRunnable.run();
    }

    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(final WebSocket call, final Response response) {
            if (!finished) {
                finished = true;
                mHandler.removeCallbacks(mRunnable);
                for (int i = 0; i < targets.length; i++) {
                    Target target = targets[i];
                    if (target == null || target.call == null) {
                        continue;
                    }
                    if (target.call == call) {
                        winner = target;
                        if (winner.index != 0) {
                            // A winner launched later gets a higher weight; for example, index 2
                            // gives 5. If the first URL wins, its fresh entry stays 0.
                            winner.weightEntry.setWeight(winner.index * 3 - 1);
                        }
                    } else {
                        target.call.cancel();
                        // Nulling the slot makes later callbacks and checkAllDone skip it.
                        targets[i] = null;
                    }
                }
                selector.save();
                selector.notifySuccess(StaggeredFetcher.this, (WebSocketAttempt) call, response);
            }
        }

        @Override
        public void onFailure(final WebSocket call, final Throwable e, final Response response) {
            checkAllDone();
        }

        @Override
        public void onClosed(final WebSocket call, final int code, final String message) {
            checkAllDone();
        }
    };

    //逐个发起请求，每次间隔逐渐增加
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (index > targets.length - 1) {
                return;
            }
            final Target target = targets[index];
            target.index = index;
            target.call = new WebSocketAttempt(target.url, callback);
            if (index >= targets.length - 1) {
                return;
            }
            index++;
            // index has already been advanced, so the second URL starts 2 s after the first and
            // the third 3 s after that. The last launch returns above without posting anything.
            mHandler.postDelayed(mRunnable, (index + 1) * 1000);
        }
    };
}
