/*
 * Declares the single getter that IAttributionBookDislikeRecommend$$Impl implements, under a
 * storage key that the implementation also uses to build its version and mark key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.base.model.attribution.AttributionBookDislikeConfig;
import lib.core.settings.sdk.runtime.model.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "attribution_book_dislike_recommend_config")
public interface IAttributionBookDislikeRecommend extends ISettings {

    AttributionBookDislikeConfig getConfig();
}
