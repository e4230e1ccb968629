/*
 * Declares the settings contract whose one getter returns the SeriesBottomAdjustModel stored under
 * key series_bottom_adjust_v452.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.base.config.model.SeriesBottomAdjustModel;
import lib.platform.common.base.settings.core.annotation.Settings;

@Settings(storageKey = "series_bottom_adjust_v452")
public interface ISeriesBottomAdjustV452Config extends ISettings {

    SeriesBottomAdjustModel getModel();

}
