/*
 * Declares the settings contract for the commercialize_old_user_v250 storage key, read as a
 * CommercialAdUserModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.novel.base.settings.ad.CommercialAdUserModel;
import lib.common.settings.sdk.core.model.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "commercialize_old_user_v250")
public interface ICommercialAdOldUserConfig extends ISettings {

    CommercialAdUserModel getModel();
}
