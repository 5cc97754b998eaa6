package ValteLix;

import android.os.Handler;
import android.os.Looper;

import whxuobg_flower.jaKYGTB_flower_2;
import whxuobg_flower.vByJuWG_flower_2;
import whxuobg_flower.w7Ya1Ik_flower_2;

public class StaggeredStrategy extends BaseStrategy {
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int index = 0;

    w7Ya1Ik_flower_2 callback = new w7Ya1Ik_flower_2() {
        @Override
        public void JalbeZo(vByJuWG_flower_2 call, jaKYGTB_flower_2 response) {
            if (!done) {
                done = true;
                mHandler.removeCallbacks(mRunnable);
                for (int i = 0; i < candidates.length; i++) {
                    Candidate it = candidates[i];
                    if (it == null || it.request == null) continue;
                    if (it.request == call) { // 成功的立即处理顺序
                        winner = it;
                        //根据引入的错误降级当前权重
                        if (it.attempt != 0) {
                            it.entry.setWeight(it.attempt * 3 - 1);
                        }
                    } else { //  其他的立即取消
                        it.request.cancel();
                        candidates[i] = null;
                    }
                }
                selector.save();
                selector.onStrategySuccess(StaggeredStrategy.this, (eacFqmu_flower_2) call, response);
            }
        }

        @Override
        public void RenvaZa(vByJuWG_flower_2 call, int code, String message) {
            StaggeredStrategy.this.checkAllFailed();
        }

        @Override
        public void JalbeZo(vByJuWG_flower_2 call, Throwable e, jaKYGTB_flower_2 response) {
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
        mRunnable.run();
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (index > candidates.length - 1) return;
            Candidate candidate = candidates[index];
            candidate.attempt = index;
            candidate.request = new eacFqmu_flower_2(candidate.url, callback);
            if (index < candidates.length - 1) {
                index++;
                mHandler.postDelayed(mRunnable, (index + 1) * 1000);
            }
        }
    };
}
