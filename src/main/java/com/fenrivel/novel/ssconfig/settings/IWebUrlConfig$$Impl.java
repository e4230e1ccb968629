/*
 * getWebUrlConfigModel passes straight to ModelSettingsReader.get(), which marks web_url_config
 * exposed and returns the cached WebUrlConfigModel, parsing the stored JSON only on a miss.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.fenrivel.novel.ssconfig.ModelSettingsReader;

import ext.novel.biz.config.model.WebUrlConfigModel;
import shared.platform.settings.core.runtime.data.SettingsStorage;

/** Reads the "web_url_config" setting. */
public class IWebUrlConfig$$Impl extends ModelSettingsReader<WebUrlConfigModel> implements IWebUrlConfig {
    public IWebUrlConfig$$Impl(SettingsStorage storage) {
        super(storage, IWebUrlConfig.class, "web_url_config", WebUrlConfigModel.class);
    }

    @Override
    public WebUrlConfigModel getWebUrlConfigModel() {
        return get();
    }
}
