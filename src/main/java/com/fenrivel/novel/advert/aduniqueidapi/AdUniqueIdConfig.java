/*
 * Gson-mapped server config: the ad unit ids per placement name, and an optional offer interval in
 * seconds per placement. AdUniqueIdDispatcherDelegator reads both maps by the placement enum's
 * name.
 */
package com.fenrivel.novel.advert.aduniqueidapi;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The server's ad unit ids by placement name (for example "BANNER_REWARD_AD"), and how often
 * (seconds) a placement may be offered, where the server limits it.
 */
public final class AdUniqueIdConfig {
    @SerializedName("ad_ids")
    public final Map<String, List<String>> adIdsBySlot;
    /**
     * This field is not final and starts empty, so a config without "ad_freq" means no placement
     * is limited. An explicit JSON null leaves the field null, and the delegator checks for that.
     */
    @SerializedName("ad_freq")
    public Map<String, Long> freqBySlot = Collections.emptyMap();

    public AdUniqueIdConfig() {
        this(Collections.<String, List<String>>emptyMap());
    }

    public AdUniqueIdConfig(Map<String, List<String>> adIdsBySlot) {
        this.adIdsBySlot = adIdsBySlot;
    }
}
