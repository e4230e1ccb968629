/*
 * Declares the settings contract stored under bottom_banner_max_test, implemented by
 * IBottomBannerMaxAdConfigV435$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.framework.settings.common.core.data.annotation.StorageKey;
import app.novel.feature.settings.experiment.BottomBannerMaxAdModel;

@StorageKey(storageKey = "bottom_banner_max_test")
public interface IBottomBannerMaxAdConfigV435 extends ISettings {
  /**
   * Returns null when the value is absent or cannot be parsed.
   */
  BottomBannerMaxAdModel getModel();
}
