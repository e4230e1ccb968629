/*
 * Declares the accessor for the setting kept under storage key page_ad_frequence_v250, returned by
 * getModel as a parsed model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.core.settings.model.PageAdFrequenceModel;
import lib.common.config.framework.settings.data.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "page_ad_frequence_v250"
)
public interface IPageAdRenquenceConfig extends ISettings {
    PageAdFrequenceModel getModel();
}
