/*
 * Declares getModel, the typed read of the setting stored under "splash_loading_duration_v350";
 * ISplashLoadingDurationV350Config$$Impl supplies it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.SplashLoadingDurationModel;
import shared.platform.common.core.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "splash_loading_duration_v350")
public interface ISplashLoadingDurationV350Config extends ISettings {

    SplashLoadingDurationModel getModel();
}
