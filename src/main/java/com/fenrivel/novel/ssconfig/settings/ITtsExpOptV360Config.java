/*
 * Declares the single accessor for the setting whose storage key the annotation names;
 * ITtsExpOptV360Config$$Impl implements it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.app.reader.config.model.TtsExpOptV360Model;
import com.platform.base.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "tts_exp_opt_v360")
public interface ITtsExpOptV360Config extends ISettings {
    TtsExpOptV360Model getModel();
}
