// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt): loads nothing, answers no
// fill unless a test sets adstandin.AdStandIn.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
