/*
 * Declares the settings contract stored under audio_ad_v464, which IAudioAdV464Config$$Impl
 * implements.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.framework.settings.common.core.data.annotation.StorageKey;
import app.novel.feature.settings.experiment.AudioAdV464Model;

@StorageKey(storageKey = "audio_ad_v464")
public interface IAudioAdV464Config extends ISettings {
  /**
   * Returns null when nothing is stored or parsing fails.
   */
  AudioAdV464Model getModel();
}
