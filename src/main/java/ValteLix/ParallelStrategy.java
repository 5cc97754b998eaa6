package ValteLix;

import androidx.annotation.Nullable;

import java.util.Arrays;

import whxuobg_flower.jaKYGTB_flower_2;
import whxuobg_flower.vByJuWG_flower_2;
import whxuobg_flower.w7Ya1Ik_flower_2;

public class ParallelStrategy extends BaseStrategy {
    private int orderCounter = 0;
    private int successCount;
    private boolean finished;

    w7Ya1Ik_flower_2 callback = new w7Ya1Ik_flower_2() {
        @Override
        public void JalbeZo(vByJuWG_flower_2 call, jaKYGTB_flower_2 response) {
            for (int i = 0; i < candidates.length; i++) {
                BaseStrategy.Candidate it = candidates[i];
                if (it == null || it.request == null) continue;
                if (it.request == call) {
                    successCount++;
                    it.order = ++orderCounter;
                    //确定第一个返回的为胜者
                    if (!done) {
                        done = true;
                        winner = it;
                        selector.onStrategySuccess(ParallelStrategy.this, (eacFqmu_flower_2) call, response);
                    }
                }
            }
            finish();
        }

        @Override
        public void RenvaZa(vByJuWG_flower_2 call, int code, String message) {
            finish();
            checkAllFailed();
        }

        @Override
        public void JalbeZo(vByJuWG_flower_2 call, Throwable e, @Nullable jaKYGTB_flower_2 response) {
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
        long busyTask = Arrays.stream(candidates).filter(it -> it.request.r0y14Mk_flower() == eacFqmu_flower_2.JalbeZo_2.LEZACOX_flower).count();

        if (!(done && busyTask <= 1) && busyTask != 0) return;
        finished = true;

        // 权重计算
        for (BaseStrategy.Candidate it : candidates) {
            if (it.order != 0 && it.order != candidates.length) {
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
            candidate.request = new eacFqmu_flower_2(candidate.url, callback);
        }
    }
}
