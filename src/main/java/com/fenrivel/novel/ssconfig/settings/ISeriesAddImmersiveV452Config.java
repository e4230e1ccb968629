/*
 * Declares the accessor for the setting stored under "series_add_immersive_v452"; getModel returns
 * it as a SeriesAddImmersiveModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.novel.config.model.SeriesAddImmersiveModel;
import base.platform.settings.core.runtime.storage.annotation.StorageKey;

@StorageKey(storageKey = "series_add_immersive_v452")
public interface ISeriesAddImmersiveV452Config extends ISettings {
    SeriesAddImmersiveModel getModel();
}
