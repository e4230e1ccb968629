// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt): loads nothing, answers no
// fill unless a test sets adstandin.AdStandIn.
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    MaxAdFormat getFormat();

    AppLovinSdkUtils.Size getSize();

    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    MaxAdWaterfallInfo getWaterfall();

    long getRequestLatencyMillis();

    String getCreativeId();

    String getAdReviewCreativeId();

    double getRevenue();

    String getRevenuePrecision();

    String getDspName();

    String getDspId();
}
