/*
 * Declares the typed accessor for the setting under storage key history_subtitle_v370, implemented
 * by IHistorySubtitleV370Config$$Impl, which parses and caches the stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.core.settings.model.HistorySubtitleV370Model;
import shared.platform.settings.sdk.runtime.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "history_subtitle_v370")
public interface IHistorySubtitleV370Config extends ISettings {

    HistorySubtitleV370Model getModel();
}
