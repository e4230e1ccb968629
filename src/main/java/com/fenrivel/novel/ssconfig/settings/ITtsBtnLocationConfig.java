/*
 * Declares getConfigModel for the TTS button location setting, stored under
 * "tts_btn_location_v210" and implemented by ITtsBtnLocationConfig$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.tts.TtsBtnLocationModel;
import shared.platform.common.core.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "tts_btn_location_v210")
public interface ITtsBtnLocationConfig extends ISettings {

    TtsBtnLocationModel getConfigModel();
}
