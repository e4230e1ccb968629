package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.app.config.model.CompletedReferralModel;
import shared.platform.settings.core.runtime.storage.annotation.SettingsStorageKey;

/**
  存储好友任务配置
 */
@SettingsStorageKey(storageKey = "completed_referral_v310")
public interface ICompletedReferralV310Config extends ISettings {
    /**
     存储好友任务配置
     */
    CompletedReferralModel getModel();
}
