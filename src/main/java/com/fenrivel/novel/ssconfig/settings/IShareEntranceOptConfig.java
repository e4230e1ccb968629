/*
 * Declares the setting stored under "share_entrance_opt_v250"; getConfigModel returns its parsed
 * ShareEntranceOptModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.core.settings.model.ShareEntranceOptModel;
import base.sdk.settings.core.internal.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "share_entrance_opt_v250"
)
public interface IShareEntranceOptConfig extends ISettings {
    ShareEntranceOptModel getConfigModel();
}
