package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.novel.settings.model.PangleWebViewFileLockConfig;
import settingsannotation.SettingsKey;

/** Whether the ad SDK's web view file lock is closed at start. */
@SettingsKey(storageKey = "pangle_webview_file_lock_v360")
public interface IPangleWebViewFileLockConfigV360 extends ISettings {
    /** Null when nothing (or nothing readable) is stored. */
    PangleWebViewFileLockConfig getModel();
}
