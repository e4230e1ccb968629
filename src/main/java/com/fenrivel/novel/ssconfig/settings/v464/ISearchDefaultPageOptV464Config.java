/*
 * Declares the accessor for the search_default_page_opt_v464 setting, implemented to return the
 * cached or stored model, or null.
 */
package com.fenrivel.novel.ssconfig.settings.v464;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import common.novel.app.remote.model.v464.SearchDefaultPageOptV464Model;
import common.platform.settings.core.config.data.annotation.SettingsKey;

@SettingsKey(storageKey = "search_default_page_opt_v464")
public interface ISearchDefaultPageOptV464Config extends ISettings {

    SearchDefaultPageOptV464Model getModel();
}
