/*
 * Singleton that keeps a per-URL history of WeightEntry records, loads it in the constructor and
 * persists it through BrasaNex.AppUtils. It also runs a connection strategy over a set of URLs.
 * start stores the URLs and listener, then runs ParallelStrategy on the first call or once more
 * than five minutes have passed since the last reset, and StaggeredStrategy otherwise. Strategies
 * read summed weights through getWeight, add entries with newEntry and call save after changing
 * weights. They report through onStrategySuccess or onStrategyFailure, which reach the listener
 * only for the current strategy.
 */
package ValteLix;

import androidx.collection.ArrayMap;

import com.appsflyer.AppContext;
import com.appsflyer.DebugLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;

public class WeightedSelector {
    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    /**
     * Shared by reference between the history list and a strategy's Candidate, so setWeight from a
     * strategy changes what save writes.
     */
    public static class WeightEntry {
        public int weight;

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
    /**
     * 最大历史记录
     */
    private final static int MAX_HISTORY_SIZE = 10;

    /**
     * 历史记录失效时间: 5分钟
     */
    private final static long RESET_INTERVAL_MS = 5 * 60 * 1000;

    private static WeightedSelector instance;
    /**
     * Maps each URL to its entries, oldest first; load and save mirror it as a JSON object of int
     * arrays.
     */
    private final Map<String, List<WeightEntry>> history = new ArrayMap<>();
    private ValteLix.BaseStrategy current;
    private boolean firstRun = true;
    private long lastResetTime = 0;
    private WeightedSelector.Listener listener;
    /**
     * Set by start before a strategy runs; BaseStrategy.execute reads it directly.
     */
    String[] urls;

    protected WeightedSelector() {
        lastResetTime = System.currentTimeMillis();
        load();
    }

    /**
     * Sums the URL's entries, skipping nulls: entries 2, 1 and 0 give 3. An unknown URL gives 0.
     */
    public int getWeight(String url) {
        if (!history.containsKey(url)) return 0;
        List<WeightEntry> array = (history.get(url));
        if (array == null) return 0;
        int weight = 0;
        for (WeightEntry entry : array) {
            if(entry==null){
                continue;
            }
            weight += entry.weight;
        }
        return weight;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static WeightedSelector getInstance() {
        if (instance == null) {
            instance = new WeightedSelector();
        }
        return instance;
    }

    /**
     * 加载权重策略
     */
    private void load() {
        String raw = BrasaNex.AppUtils.getByKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
        try {
            // Input that is not a JSON object throws JSONException, which is caught below, leaving
            // history with only the keys read so far.
            JSONObject jsonObject = new JSONObject(raw);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                List<WeightEntry> array = new LinkedList<>();
                history.put(key, array);
                JSONArray jsonArray = jsonObject.optJSONArray(key);
                // A key whose value isn't an array keeps an empty list; non-integer elements load
                // as 0.
                if (jsonArray == null) continue;
                for (int i = 0; i < jsonArray.length(); i++) {
                    WeightEntry entry = new WeightEntry();
                    entry.weight = jsonArray.optInt(i, 0);
                    array.add(entry);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存权重策略
     */
    public void save() {
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, List<WeightEntry>> entry : history.entrySet()) {
                String key = entry.getKey();
                JSONArray array = new JSONArray();
                List<WeightEntry> list = entry.getValue();
                for (WeightEntry value : list) {
                    array.put(value.weight);
                }
                jsonObject.put(key, array);
            }
            BrasaNex.AppUtils.putAndCommitKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The new entry starts at weight 0. Adding an eleventh entry drops the oldest, so at most ten
     * remain.
     */
    WeightEntry newEntry(String url) {
        WeightEntry entry = new WeightEntry();
        List<WeightEntry> array;
        if (!history.containsKey(url)) {
            array = new LinkedList<>();
            history.put(url, array);
        } else {
            array = history.get(url);
        }
        array.add(entry);
        // 只保留最近若干次记录
        if (array.size() > MAX_HISTORY_SIZE) {
            array.remove(0); // 移除最早的历史纪录
        }
        return entry;
    }

    public void start(String[] urls, WeightedSelector.Listener listener) {
        this.listener = listener;
        this.urls = urls;
        if (firstRun) {
            firstRun = false;
            current = new ParallelStrategy(this);
        } else if (System.currentTimeMillis() - lastResetTime > RESET_INTERVAL_MS) {
            current = new ParallelStrategy(this);
            lastResetTime = System.currentTimeMillis();
        } else current = new StaggeredStrategy(this);
        current.execute();
    }

    public void onStrategySuccess(ValteLix.BaseStrategy strategy, WebSocketAttempt request, Response response) {
        // Callbacks from a strategy that start has since replaced are ignored.
        if (current != strategy) return;
        // 返回成功
        DebugLog.d(TAG, strategy.getName() + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + strategy.winner.url);
        if (listener != null) listener.onSuccess(request, response);
    }

    public void onStrategyFailure(ValteLix.BaseStrategy strategy) {
        if (current != strategy) return;
        if (listener != null) listener.onFailure();
    }

    public interface Listener {
        void onSuccess(WebSocketAttempt request, Response response);

        void onFailure();
    }

    public void init() {

    }
}
