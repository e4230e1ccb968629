/*
 * Declares getModel for the setting stored under the annotation's key
 * "uninstall_retention_shortcuts_v345"; updateSettings comes from the ISettings base type.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.settings.model.UninstallRetentionShortcutsV345Model;
import app.sdk.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "uninstall_retention_shortcuts_v345")
public interface IUninstallRetentionShortcutsV345Config extends ISettings {

    UninstallRetentionShortcutsV345Model getModel();
}
