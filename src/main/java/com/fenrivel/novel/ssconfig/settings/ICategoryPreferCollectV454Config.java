/*
 * Declares the settings contract stored under category_prefer_collect_v454, implemented by
 * ICategoryPreferCollectV454Config$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.framework.settings.common.core.data.annotation.StorageKey;
import app.novel.feature.settings.experiment.CategoryPreferCollectV454Model;

@StorageKey(storageKey = "category_prefer_collect_v454")
public interface ICategoryPreferCollectV454Config extends ISettings {
  /**
   * Returns null if nothing is stored or the stored text fails to parse.
   */
  CategoryPreferCollectV454Model getModel();
}
