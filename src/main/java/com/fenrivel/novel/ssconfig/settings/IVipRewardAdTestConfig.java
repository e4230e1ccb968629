/*
 * Declares the accessor for the vip_reward_ad_test setting; its implementation returns the parsed
 * model or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import common.novel.app.remote.model.VipRewardAdTestModel;
import common.platform.settings.core.config.data.annotation.SettingsKey;

@SettingsKey(storageKey = "vip_reward_ad_test")
public interface IVipRewardAdTestConfig extends ISettings {

    VipRewardAdTestModel getModel();
}
