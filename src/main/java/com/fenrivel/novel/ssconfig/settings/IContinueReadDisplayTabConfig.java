package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.app.config.reading.ContinueReadDisplayTabModel;
import shared.platform.settings.core.runtime.storage.annotation.SettingsStorageKey;

/**
  存书页Tab是否支持续读模块
 */
@SettingsStorageKey(storageKey = "continue_read_display_tab_v270")
public interface IContinueReadDisplayTabConfig extends ISettings {
    /**
     存书页Tab是否支持续读模块
     */
    ContinueReadDisplayTabModel getConfigModel();
}
