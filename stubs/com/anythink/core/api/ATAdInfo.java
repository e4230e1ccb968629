// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.anythink.core.api;

import adstandin.AdStandIn;

/** The ad a granted load hands out. */
public class ATAdInfo {
    /**
     * Always 0 in this stub, whereas TopOn reports the loaded ad's eCPM here.
     */
    public double getEcpm() {
        return 0;
    }

    public String getEcpmPrecision() {
        return "estimated";
    }

    public String getCurrency() {
        return "USD";
    }

    public String getScenarioRewardName() {
        return AdStandIn.REWARD_LABEL;
    }

    public int getScenarioRewardNumber() {
        return AdStandIn.REWARD_AMOUNT;
    }
}
