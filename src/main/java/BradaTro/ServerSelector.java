/*
 * Process-wide holder of per-URL weight history that picks a FetchStrategy for each fetch and
 * passes its result to one listener. Weights are kept as lists of WeightEntry objects per URL.
 * They are read from stored JSON when the instance is built and written back by save. Strategies
 * append one entry per URL on each start and change it in place. fetch sets urls before starting a
 * strategy, because strategies read the URLs from this object. Results from any strategy other
 * than the most recent one are dropped.
 */
package BradaTro;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.appsflyer.AppContext;
import com.appsflyer.DebugLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Response;

public class ServerSelector {

    private static final int MAX_ENTRIES = 10;
    /**
     * Five minutes, which is 300000 ms. After this much time has passed since the last race, the
     * next fetch runs RaceFetcher again.
     */
    private static final long RESET_INTERVAL_MS = 1000 * 60 * 5;
    private static ServerSelector instance;
    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static class WeightEntry {
        public int weight;

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

    private FetchStrategy currentStrategy;
    private long lastLoadTime = 0;
    private boolean firstLoad = true;

    protected ServerSelector() {
        // Starting the clock here means the first interval is measured from construction, not from
        // the first fetch.
        lastLoadTime = System.currentTimeMillis();
        load();
    }

    public int getWeightSum(String url) {
        // A URL with no history, or a null list, counts as 0. With entries 2, 0 and 5 the sum is
        // 7.
        if (!weightsByUrl.containsKey(url)) return 0;
        int sum = 0;
        List<WeightEntry> entries = weightsByUrl.get(url);
        if (entries == null) {
            return 0;
        }
        for (WeightEntry entry : entries) {
            if (entry == null) {
                continue;
            }
            sum += entry.weight;
        }
        return sum;
    }

    public static ServerSelector getInstance() {
        if (instance == null) {
            instance = new ServerSelector();
        }
        return instance;
    }

    private final Map<String, List<WeightEntry>> weightsByUrl = new ArrayMap<>();

    private void load() {
        // The stored value is a JSON object that maps each URL to an array of ints. An empty value
        // leaves the map empty.
        String cfg = BrasaNex.AppUtils.getByKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
        try {
            if (TextUtils.isEmpty(cfg)) {
                return;
            }
            JSONObject json = new JSONObject(cfg);
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String url = iterator.next();
                List<WeightEntry> list = new LinkedList<>();
                weightsByUrl.put(url, list);
                JSONArray array = json.optJSONArray(url);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        WeightEntry entry = new WeightEntry();
                        // Missing or non-numeric items become 0. A parse error stops loading, so
                        // URLs read before it stay in the map.
                        entry.weight = array.optInt(i, 0);
                        list.add(entry);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try {
            JSONObject obj = new JSONObject();
            for (Map.Entry<String, List<WeightEntry>> entry : weightsByUrl.entrySet()) {
                String url = entry.getKey();
                JSONArray array = new JSONArray();
                for (WeightEntry weightEntry : entry.getValue()) {
                    array.put(weightEntry.weight);
                }
                obj.put(url, array);
            }
            BrasaNex.AppUtils.putAndCommitKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
    }

    String[] urls;

    WeightEntry addEntry(String url) {
        WeightEntry entry = new WeightEntry();
        List<WeightEntry> entries;
        if (!weightsByUrl.containsKey(url)) {
            entries = new LinkedList<>();
            weightsByUrl.put(url, entries);
        } else {
            entries = weightsByUrl.get(url);
        }
        entries.add(entry);
        // Keeps at most MAX_ENTRIES per URL by dropping the oldest entry. A removed entry may
        // still be held by a Target, but its weight is no longer saved.
        if (entries.size() > MAX_ENTRIES) {
            entries.remove(0);
        }
        return entry;
    }

    public interface Listener {
        void onSuccess(WebSocketAttempt call, Response response);

        void onAllFailed();
    }

    private Listener listener;

    public void fetch(String[] urls, Listener listener) {
        this.listener = listener;
        this.urls = urls;
        //五分钟重置一次
        if (firstLoad) {
            firstLoad = false;
            //第一次运行全部执行加载
            currentStrategy = new RaceFetcher(this);
        } else if (System.currentTimeMillis() - lastLoadTime > RESET_INTERVAL_MS) {
            currentStrategy = new RaceFetcher(this);
            lastLoadTime = System.currentTimeMillis();
        } else {
            currentStrategy = new StaggeredFetcher(this);
        }
        currentStrategy.start();
    }

    public void notifySuccess(FetchStrategy fetcher, WebSocketAttempt call, Response response) {
        if (currentStrategy != fetcher) return;
        DebugLog.d(TAG, fetcher.getName() + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + fetcher.winner.url);
        if (listener != null) {
            listener.onSuccess(call, response);
        }
    }

    public void notifyAllFailed(FetchStrategy fetcher) {
        if (currentStrategy != fetcher) return;
        if (listener != null) {
            listener.onAllFailed();
        }
    }
}
