/*
 * Declares the settings contract for storage key "video_ad_state_control_v250", with one getter
 * returning the parsed VideoAdStateControlModel or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.ad.VideoAdStateControlModel;
import shared.platform.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "video_ad_state_control_v250")
public interface IVideoAdStateControlConfig extends ISettings {

      VideoAdStateControlModel getModel();

}
