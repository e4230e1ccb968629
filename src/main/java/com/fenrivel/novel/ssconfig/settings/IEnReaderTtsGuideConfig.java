/*
 * Declares the setting stored under en_reader_tts_guide_v240; getModel returns its
 * EnReaderTtsGuideModel, and the annotation binds that key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.novel.settings.reader.EnReaderTtsGuideModel;
import lib.core.framework.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "en_reader_tts_guide_v240")
public abstract interface IEnReaderTtsGuideConfig
  extends ISettings
{
  public abstract EnReaderTtsGuideModel getModel();
}
