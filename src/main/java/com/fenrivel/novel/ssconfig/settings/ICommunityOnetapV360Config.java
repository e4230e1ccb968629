package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.app.config.model.CommunityOnetapModel;
import shared.platform.settings.core.runtime.storage.annotation.SettingsStorageKey;

/**
  社区 one tap 配置
 */
@SettingsStorageKey(storageKey = "community_onetap_v360")
public interface ICommunityOnetapV360Config extends ISettings {
    /**
     获取社区 one tap 配置
     */
    CommunityOnetapModel getModel();
}
