/*
 * A zero-argument function, shared through INSTANCE, that reads the ad configuration stored under
 * "ad_config_v320" and returns its banner reward section. It falls back to a freshly built default
 * AdConfig when no value is stored.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl.rewardad;

import com.fenrivel.novel.config.SsConfigMgr;
import common.novel.ad.config.model.AdConfig;

import kotlin.jvm.internal.Lambda;

public final class AdConfigProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AdConfigProvider INSTANCE = new AdConfigProvider();

    public AdConfigProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Object config = SsConfigMgr.getABValueWithDefault("ad_config_v320", new AdConfig(null, null, false, null, 15));
        // Throws if the lookup still returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(config, "SsConfigMgr.getABValueWi…CONFIG_KEY, getDefault())");
        return ((AdConfig) config).getBannerRewardConfig();
    }
}
