// Stand-in for AppLovin MAX's MaxAd (ad SDK, not served): the facts of one loaded or shown ad.
package com.applovin.mediation;

public interface MaxAd {

    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();
}
