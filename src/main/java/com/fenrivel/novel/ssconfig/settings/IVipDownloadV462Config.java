/*
 * Declares the settings contract whose getter yields the VipDownloadModel stored under key
 * vip_download_v462.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.base.config.model.VipDownloadModel;
import lib.platform.common.base.settings.core.annotation.Settings;

@Settings(storageKey = "vip_download_v462")
public interface IVipDownloadV462Config extends ISettings {

    VipDownloadModel getModel();

}
