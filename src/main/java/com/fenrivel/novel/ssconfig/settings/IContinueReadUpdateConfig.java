/*
 * Declares the continue-read update setting, stored under continue_read_update_v260;
 * getConfigModel returns its parsed model, or null when it is absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.main.base.config.reading.ContinueReadUpdateModel;
import app.sdk.common.core.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "continue_read_update_v260")
public interface IContinueReadUpdateConfig extends ISettings{
    ContinueReadUpdateModel  getConfigModel();
}
