/*
 * Declares the accessor for the setting kept under storage key opt_share_landing_page_v290,
 * returned by getModel as a parsed model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.core.settings.model.OptShareLandingModel;
import lib.common.config.framework.settings.data.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "opt_share_landing_page_v290"
)
public interface IOptShareLandingConfig extends ISettings {
    OptShareLandingModel getModel();
}
