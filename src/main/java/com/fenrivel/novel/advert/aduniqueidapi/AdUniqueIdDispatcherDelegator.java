/*
 * Looks up the server's ad unit ids and offer intervals for a placement. On each call it fetches
 * the current AdUniqueIdConfig from ABTestManager, or an empty one as the fallback.
 */
package com.fenrivel.novel.advert.aduniqueidapi;

import java.util.List;

import lib.novel.biz.config.ABTestManager;
import lib.novel.business.ad.freq.AdFreqConfig;
import shared.app.novel.ad.common.model.AdSlot;
import shared.app.novel.ad.id.AdIdResult;

/** The ad unit ids of each placement, as the server configures them ("ad_unique_id_config"). */
public final class AdUniqueIdDispatcherDelegator {
    public static final AdUniqueIdDispatcherDelegator INSTANCE = new AdUniqueIdDispatcherDelegator();
    public static final String CONFIG_KEY = "ad_unique_id_config";

    private AdUniqueIdDispatcherDelegator() {
    }

    /** The ids of the placement, or null when it has none configured. */
    public AdIdResult getAdId(AdSlot slot) {
        // The config is fetched on every call rather than cached, so a new server value applies to
        // the next lookup.
        AdUniqueIdConfig config = (AdUniqueIdConfig) ABTestManager.getABValue(CONFIG_KEY, new AdUniqueIdConfig());
        // The key is the enum constant's name. For example, AdSlot.READER_BOTTOM_BANNER looks up
        // "READER_BOTTOM_BANNER".
        List<String> ids = config.adIdsBySlot == null ? null : config.adIdsBySlot.get(slot.name());
        // An empty list is treated like a missing one, so any non-null result has at least one id.
        return ids == null || ids.isEmpty() ? null : new AdIdResult(ids);
    }

    /** How often the placement may be offered, or null when the server does not limit it. */
    public AdFreqConfig getAdFreqConfig(AdSlot slot) {
        AdUniqueIdConfig config = (AdUniqueIdConfig) ABTestManager.getABValue(CONFIG_KEY, new AdUniqueIdConfig());
        Long seconds = config.freqBySlot == null ? null : config.freqBySlot.get(slot.name());
        // For example, {"READER_BOTTOM_BANNER": 60} gives an AdFreqConfig of 60 seconds, while a
        // placement that is not in the map gets null.
        return seconds == null ? null : new AdFreqConfig(seconds);
    }
}
