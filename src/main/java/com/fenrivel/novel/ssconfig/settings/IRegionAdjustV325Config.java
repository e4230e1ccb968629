/*
 * Declares the settings contract whose getter returns the RegionAdjustV325Model stored under the
 * "region_adjust_v325" storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.reader.settings.experiment.RegionAdjustV325Model;
import lib.common.config.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(
        storageKey = "region_adjust_v325"
)
public interface IRegionAdjustV325Config extends ISettings {

    RegionAdjustV325Model getModel();
}
