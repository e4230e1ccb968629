/*
 * Declares the settings contract whose getter returns the RewardAdFrequenceV250Model kept under
 * the "reward_ad_frequence_v250" storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.reader.settings.model.RewardAdFrequenceV250Model;
import lib.common.config.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(
        storageKey = "reward_ad_frequence_v250"
)
public interface IRewardAdRenquenceConfig extends ISettings {

    RewardAdFrequenceV250Model getModel();
}
