/*
 * Declares the contract bound to storage key rank_style_opt_v325; getModel returns the parsed
 * model or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.novel.model.experiment.RankStyleOptModel;
import lib.platform.settings.core.runtime.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "rank_style_opt_v325")
public interface IRankStyleOptV325Config extends ISettings {
    RankStyleOptModel getModel();
}
