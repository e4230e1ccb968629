/*
 * Declares the settings contract bound to the "opt_back_press_v330" storage key; getModel returns
 * its parsed OptBackPressV330Model or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.data.config.model.OptBackPressV330Model;
import shared.sdk.settings.core.runtime.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "opt_back_press_v330")
public interface IOptBackPressV330Config extends ISettings {

    OptBackPressV330Model getModel();
}
