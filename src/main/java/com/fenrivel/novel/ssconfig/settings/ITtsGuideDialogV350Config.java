/*
 * Declares the accessor for the setting whose storage key the annotation gives;
 * ITtsGuideDialogV350Config$$Impl supplies the reading and updating.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.app.reader.config.model.TtsGuideDialogV350Model;
import com.platform.base.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "tts_guide_dialog_v350")
public interface ITtsGuideDialogV350Config extends ISettings {
    TtsGuideDialogV350Model getModel();
}
