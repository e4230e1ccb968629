/*
 * Declares the tts_audio_catalog_v365 setting, exposed by getModel as a TtsAudioCatalogModel and
 * implemented by ITtsAudioCatalogV365Config$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import shared.novel.app.config.model.TtsAudioCatalogModel;
import shared.sdk.settings.core.runtime.api.annotation.SettingsConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsConfig(storageKey = "tts_audio_catalog_v365")
public interface ITtsAudioCatalogV365Config extends ISettings {

    TtsAudioCatalogModel getModel();
}
