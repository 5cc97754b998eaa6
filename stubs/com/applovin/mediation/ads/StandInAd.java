// Stand-in helper for AppLovin MAX's ad classes (ad SDK, not served): the ad a unit id yields, and main-thread dispatch.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

final class StandInAd implements MaxAd {
    private final String adUnitId;
    private final String placement;

    StandInAd(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement == null ? "" : placement;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public String getNetworkPlacement() {
        return placement;
    }

    @Override
    public double getRevenue() {
        // Revenue is always zero here, while the SDK's ads report the estimated revenue of the
        // network that served them.
        return 0.0;
    }

    static MaxError error(String info) {
        return () -> info;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
