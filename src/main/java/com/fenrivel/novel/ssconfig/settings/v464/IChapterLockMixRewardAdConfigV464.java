/*
 * Declares the accessor for the chapter_lock_mix_reward_ad_test_v464 setting; its implementation
 * returns the stored model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v464;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import common.novel.app.remote.model.v464.ChapterLockMixRewardAdV464Model;
import common.platform.settings.core.config.data.annotation.SettingsKey;

@SettingsKey(storageKey = "chapter_lock_mix_reward_ad_test_v464")
public interface IChapterLockMixRewardAdConfigV464 extends ISettings {

    ChapterLockMixRewardAdV464Model getModel();
}
