/*
 * Keeps an ordered list of rewarded-ad adapters, rebuilt from a priority list given either as a
 * JSON array or as a list of maps, and picks which adapter shows an ad. Every adapter it builds
 * gets the same inner listener. That listener forwards each event to the listener set from outside
 * and, on close, may reset every adapter's session count. showRewardedVideo walks the list by each
 * adapter's limits, then falls back to the first ready adapter, then to RewardedAdManager;
 * hasRewardedVideo answers from the same list. The list starts empty, and until init or
 * setSdkPriority fills it, both calls go straight to RewardedAdManager.
 */
package brivaRex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardedVideoManager {

    private final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    /**
     * Single shared instance, built on the first getInstance call and returned by every later one.
     */
    private static RewardedVideoManager instance;
    /**
     * Listener set by the caller; while it is null, forwarded events are dropped.
     */
    private ralvaVio.RewardedAdListener outVideoAdListener;
    /**
     * Inner listener attached to every adapter this manager builds.
     */
    private ralvaVio.RewardedAdListener adListener;
    /**
     * Adapters in priority order; index 0 is tried first by both show paths.
     */
    private List<ralvaVio.RewardedAdBase> adapters = null;
    /**
     * Set by showRewardedVideo to the flag it computed; while true, each ad close resets every
     * adapter's session count. notifyAdsClosed never clears it, so it holds until the next show.
     */
    private boolean awaitingAdClose = false;

    private RewardedVideoManager(){

        this.adapters = new ArrayList<>();

        // Each callback reads the outer listener through the getter when the event fires, so a
        // listener set after the adapters were built still receives events.
        adListener = new ralvaVio.RewardedAdListener() {
            @Override
            public void onRewardedAdShowed(ralvaVio.RewardedAdBase adapter) {
                if (getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdShowed(adapter);
                }
            }

            @Override
            public void onRewardedAdCompleted(ralvaVio.RewardedAdBase adapter) {
                if (getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdCompleted(adapter);
                }
            }

            @Override
            public void onRewardedAdClick(ralvaVio.RewardedAdBase adapter) {
                if (getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdClick(adapter);
                }
            }

            @Override
            public void onRewardedAdClosed(ralvaVio.RewardedAdBase adapter) {
                if (getOutVideoAdListener() != null){
                    getOutVideoAdListener().onRewardedAdClosed(adapter);
                }
                // Runs after forwarding, whether or not an outer listener is set.
                notifyAdsClosed();
            }

        };
    }

    public static RewardedVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardedVideoManager();
        }
        return instance;
    }

    public void init () {
        // Drops any adapters from an earlier priority list, leaving exactly one default adapter.
        this.adapters.clear();
        eacFqmu_flower.MaxRewardedAdapter defaultAdapter = new eacFqmu_flower.MaxRewardedAdapter(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        defaultAdapter.setListener(adListener);
        this.adapters.add(defaultAdapter);

    }


    public void setOutVideoAdListener(ralvaVio.RewardedAdListener listener) {
        this.outVideoAdListener = listener;
    }

    public ralvaVio.RewardedAdListener getOutVideoAdListener() {
        return outVideoAdListener;
    }

    private boolean isNewDay() {
        return AppContext.getIsNewDay();
    }




    //传递 sdk priority
    public void setSdkPriority(JSONArray sdkPriorityJson) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        try {

            // A null or empty array goes to the else branch and yields a single default adapter.
            if (sdkPriorityJson != null && sdkPriorityJson.length() > 0) {

                // The list is rebuilt in array order, so the array's order becomes the order both
                // show paths try adapters in.
                this.adapters.clear();

                ralvaVio.RewardedAdBase vAdapter = null;
                for (int i = 0; i < sdkPriorityJson.length(); i++) {
                    JSONObject jsonSDK = sdkPriorityJson.optJSONObject(i);
                    String sdkName = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
                    int priority = -1;
                    int cascadePriority = -1;
                    // A failure here, such as a null entry from optJSONObject or a name that is
                    // not a String, is caught per entry. sdkName keeps its initial value, both
                    // numbers not yet read stay -1, and the entry is still turned into an adapter
                    // below.
                    try{
                        sdkName = (String)jsonSDK.opt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                        Object opt1rst = jsonSDK.opt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                        if (opt1rst != null) {
                            String priorityStr = opt1rst.toString();
                            // unparsable values fall back to -1
                            try {
                                // Parsing through double accepts both "3" and "3.0" (giving 3). A
                                // fraction is truncated toward zero, so "2.9" gives 2, and text
                                // such as "abc" gives -1.
                                priority = (int) Double.parseDouble(priorityStr);
                            } catch (Exception ignored) {
                                priority = -1;
                            }
                        }

                        Object opt2rst = jsonSDK.opt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                        if (opt2rst != null) {
                            String cascadePriorityStr = opt2rst.toString();
                            try {
                                cascadePriority = (int) Double.parseDouble(cascadePriorityStr);
                            } catch (Exception ignored) {
                                cascadePriority = -1;
                            }
                        }

                        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + sdkName + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + priority + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + cascadePriority);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The name picks the adapter type: the first match and the final else both
                    // build a MaxRewardedAdapter, while the second match builds an
                    // UnavailableRewardedAdapter. In every branch priority goes to setTotalLimit
                    // and cascadePriority to setSessionLimit, including -1.
                    if (TextUtils.equals(sdkName, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))){
                        vAdapter = new eacFqmu_flower.MaxRewardedAdapter(AppContext.getContext(), sdkName);
                        // 设置 sdk 权重
                        vAdapter.setTotalLimit(priority);
                        // 设置 sdk 级联
                        vAdapter.setSessionLimit(cascadePriority);

                        vAdapter.setListener(adListener);
                        this.adapters.add(vAdapter);

                    }else if (TextUtils.equals(sdkName, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))){
                        vAdapter = new eacFqmu_flower.UnavailableRewardedAdapter(AppContext.getContext(), sdkName);

                        // 设置 sdk 权重
                        vAdapter.setTotalLimit(priority);
                        // 设置 sdk 级联
                        vAdapter.setSessionLimit(cascadePriority);

                        vAdapter.setListener(adListener);
                        this.adapters.add(vAdapter);
                    }else {
                        vAdapter = new eacFqmu_flower.MaxRewardedAdapter(AppContext.getContext(), sdkName);
                        // 设置 sdk 权重
                        vAdapter.setTotalLimit(priority);
                        // 设置 sdk 级联
                        vAdapter.setSessionLimit(cascadePriority);
                        vAdapter.setListener(adListener);
                        this.adapters.add(vAdapter);
                    }
                }

            }else {

                this.adapters.clear();
                eacFqmu_flower.MaxRewardedAdapter vAdapter = new eacFqmu_flower.MaxRewardedAdapter(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                vAdapter.setListener(adListener);
                this.adapters.add(vAdapter);

            }
        }catch (Exception e){
            // Any exception that escapes the loop discards the partly built list and falls back to
            // the single default adapter.
            this.adapters.clear();
            eacFqmu_flower.MaxRewardedAdapter vAdapter = new eacFqmu_flower.MaxRewardedAdapter(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            vAdapter.setListener(adListener);
            this.adapters.add(vAdapter);
        }

        // 跨天的情况需要更新
        if (isNewDay() && this.adapters != null && this.adapters.size() > 0){
            for (int i = 0; i < this.adapters.size(); i++){
                adapters.get(i).onNewDay();
            }
        }

    }

    //传递
    public void setSdkPriority(List<Map<String, Object>> sdkPriorityMap) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        try {

            // Same rules as the JSON overload, with entries read by Map.get instead of opt; a null
            // map entry or a non-String name is caught per entry the same way.
            if (sdkPriorityMap != null && sdkPriorityMap.size() > 0) {

                this.adapters.clear();

                ralvaVio.RewardedAdBase vAdapter = null;
                for (int i = 0; i < sdkPriorityMap.size(); i++) {
                    Map<String, Object> sdkMap = sdkPriorityMap.get(i);
                    String sdkName = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
                    int priority = -1;
                    int cascadePriority = -1;
                    try {
                        sdkName = (String)sdkMap.get(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                        Object opt1rst = sdkMap.get(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                        if (opt1rst != null) {
                            String priorityStr = opt1rst.toString();
                            // unparsable values fall back to -1
                            try {
                                // Same conversion as the JSON overload, e.g. a Double 4.0 becomes
                                // "4.0" and then 4.
                                priority = (int) Double.parseDouble(priorityStr);
                            } catch (Exception ignored) {
                                priority = -1;
                            }
                        }

                        Object opt2rst = sdkMap.get(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                        if (opt2rst != null) {
                            String cascadePriorityStr = opt2rst.toString();
                            try {
                                cascadePriority = (int) Double.parseDouble(cascadePriorityStr);
                            } catch (Exception ignored) {
                                cascadePriority = -1;
                            }
                        }

                        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + sdkName + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + priority +
                            JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + cascadePriority);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.equals(sdkName, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))){
                        vAdapter = new eacFqmu_flower.MaxRewardedAdapter(AppContext.getContext(), sdkName);
                        // 设置 sdk 权重
                        vAdapter.setTotalLimit(priority);
                        // 设置 sdk 级联
                        vAdapter.setSessionLimit(cascadePriority);

                        vAdapter.setListener(adListener);
                        this.adapters.add(vAdapter);
                    }else if (TextUtils.equals(sdkName, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))){
                        vAdapter = new eacFqmu_flower.UnavailableRewardedAdapter(AppContext.getContext(), sdkName);

                        // 设置 sdk 权重
                        vAdapter.setTotalLimit(priority);
                        // 设置 sdk 级联
                        vAdapter.setSessionLimit(cascadePriority);


                        vAdapter.setListener(adListener);
                        this.adapters.add(vAdapter);
                    }else {
                        vAdapter = new eacFqmu_flower.MaxRewardedAdapter(AppContext.getContext(), sdkName);
                        // 设置 sdk 权重
                        vAdapter.setTotalLimit(priority);
                        // 设置 sdk 级联
                        vAdapter.setSessionLimit(cascadePriority);
                        vAdapter.setListener(adListener);
                        this.adapters.add(vAdapter);
                    }
                }

            }else {

                this.adapters.clear();
                eacFqmu_flower.MaxRewardedAdapter vAdapter = new eacFqmu_flower.MaxRewardedAdapter(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                vAdapter.setListener(adListener);
                this.adapters.add(vAdapter);
            }
        }catch (Exception e){
            // Same fallback as the JSON overload: a single default adapter replaces whatever was
            // built.
            this.adapters.clear();
            eacFqmu_flower.MaxRewardedAdapter vAdapter = new eacFqmu_flower.MaxRewardedAdapter(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            vAdapter.setListener(adListener);
            this.adapters.add(vAdapter);
        }

        // 跨天的情况需要更新
        if (isNewDay() && this.adapters != null && this.adapters.size() > 0){
            for (int i = 0; i < this.adapters.size(); i++){
                adapters.get(i).onNewDay();
            }
        }

    }


    /**
     * True if any adapter reports isVideoReady. placeID is used only when the list is empty and
     * the question goes to RewardedAdManager.
     */
    public boolean hasRewardedVideo(String placeID){
        boolean result = false;

        if (this.adapters != null && this.adapters.size() > 0){
            for (int i = 0; i<this.adapters.size(); i++){
                // The `|| result` keeps the answer true once any adapter was ready, so the loop
                // computes an OR over all adapters, and isVideoReady is still called on each one.
                // Ready flags [true, false] give true.
                if (this.adapters.get(i).isVideoReady() || result) {
                    result = true;
                }else{
                    result = false;
                }
            }

        }else {
            result = RewardedAdManager.getInstance().hasRewardedVideo(placeID);
        }


        return result;
    }

    /**
     * Fallback that ignores limits: shows on the first adapter whose isVideoReady is true,
     * otherwise hands the placement to RewardedAdManager.
     */
    private void showFromAdapters(String placeID) {
        boolean adReady = false;
        if (this.adapters != null && this.adapters.size() > 0) {

            //启动广告轮播显示广告
            for (int i = 0; i < this.adapters.size(); i++) {
                ralvaVio.RewardedAdBase adapter = this.adapters.get(i);
                if (adapter.isVideoReady()) {
                    adapter.showVideoAd(placeID);
                    adReady = true;
                    break;
                }
            }

        }

        if (!adReady){
            RewardedAdManager.getInstance().showRewardedVideo(placeID);
        }

    }

    /**
     * Called by the inner listener on each close; resets session counts only while awaitingAdClose
     * is true.
     */
    private void notifyAdsClosed() {
        if (awaitingAdClose){
            if (this.adapters != null && this.adapters.size() > 0) {
                for (int i = 0; i < this.adapters.size(); i++) {
                    this.adapters.get(i).resetSessionCount();
                }
            }
        }
    }

    /**
     * Chooses an adapter by its limits, shows at most one ad through the list, then stores the
     * computed flag in awaitingAdClose.
     */
    public void showRewardedVideo(String placeID) {

        if (this.adapters != null && this.adapters.size() > 0) {

            boolean adReady = false;
            boolean hideReward = false;

            int adapterSize = this.adapters.size();

            // With one adapter only readiness is checked, and the flag is set whether or not an ad
            // was shown.
            if (adapterSize == 1){
                ralvaVio.RewardedAdBase advancer = this.adapters.get(0);
                if (advancer.isVideoReady()){
                    adReady = true;
                    advancer.showVideoAd(placeID);
                }
                hideReward = true;
            }else {

                // Walks in priority order and stops at the first adapter whose canShowAd is true.
                for (int i = 0; i < adapterSize; i++) {

                    ralvaVio.RewardedAdBase advancer = this.adapters.get(i);

                    if (advancer.canShowAd()) {
                        // Being near the limit sets the flag only for the last adapter; with three
                        // adapters, only index 2 can set it here.
                        if (advancer.isNearLimit()){
                            if (i == adapterSize - 1){
                                hideReward = true;
                            }
                        }

                        adReady = true;
                        advancer.showVideoAd(placeID);
                        break;
                    } else if (!advancer.isLimited()) {
                        hideReward = true;
                        continue;
                    } else {
                        if (i == adapterSize - 1){
                            hideReward = true;
                        }
                        continue;
                    }
                }
            }


            // When no adapter passed canShowAd, or the single adapter was not ready,
            // showFromAdapters retries by readiness alone and then falls back to
            // RewardedAdManager.
            if (!adReady) {
                showFromAdapters(placeID);
            }
            // Cleared before each show so a flag from an earlier show does not carry over.
            this.awaitingAdClose = false;
            if (hideReward){
                // Session counts are reset right away, and again on the next close through
                // notifyAdsClosed.
                this.awaitingAdClose = true;
                for (int i = 0; i < this.adapters.size(); i++) {
                    this.adapters.get(i).resetSessionCount();
                }
            }




        } else {
            // With no adapters the whole call goes to RewardedAdManager, and awaitingAdClose is
            // left unchanged.
            RewardedAdManager.getInstance().showRewardedVideo(placeID);
        }
    }


}
