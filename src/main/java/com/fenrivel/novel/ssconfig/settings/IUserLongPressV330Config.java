/*
 * Declares the settings contract bound to storage key "user_long_press_v330", whose single getter
 * returns the parsed UserLongPressModel or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.UserLongPressModel;
import shared.platform.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "user_long_press_v330")
public interface IUserLongPressV330Config extends ISettings {

      UserLongPressModel getModel();

}
