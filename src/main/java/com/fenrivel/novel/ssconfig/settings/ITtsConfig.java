/*
 * Declares the getter returning TtsConfigModel, annotated with the storage key tts_config_v170
 * that its implementation uses.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.main.config.model.TtsConfigModel;
import g.d.q.a.b.g.i.a;

@a(storageKey = "tts_config_v170")
public interface ITtsConfig extends ISettings {
    TtsConfigModel getTtsConfigModel();
}
