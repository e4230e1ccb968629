/*
 * Declares a settings interface whose single getter returns a LaunchAdInitOptModel, read from the
 * storage key that the annotation names.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.platform.framework.core.settings.data.annotation.SettingsStorageKey;
import lib.app.base.config.model.LaunchAdInitOptModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsStorageKey(storageKey = "launch_ad_init_opt_v415")
public interface ILaunchAdInitOptV415Config extends ISettings {

    LaunchAdInitOptModel getModel();

}
