/*
 * Declares the getter for the coin-tips model, stored under the annotation's key
 * "ug_commic_coin_tips"; updateSettings comes from the ISettings base type.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.settings.model.UgComicCoinTipsModel;
import app.sdk.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "ug_commic_coin_tips")
public interface IUgComicReaderCoinTipsConfig extends ISettings {

    UgComicCoinTipsModel getUgComicReaderCoinTipsConfig();
}
