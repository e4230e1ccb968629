/*
 * Binds CommunityConstConfigModel to ModelSettingsReader. getModel returns get(), which marks the
 * key exposed and gives the cached or freshly parsed model, or null when nothing readable is
 * stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.fenrivel.novel.ssconfig.ModelSettingsReader;

import common.core.novel.settings.model.CommunityConstConfigModel;
import shared.platform.settings.core.runtime.data.SettingsStorage;

/** Reads the "community_const_config" setting. */
public class ICommunityConstConfigSettings$$Impl extends ModelSettingsReader<CommunityConstConfigModel> implements ICommunityConstConfigSettings {
    public ICommunityConstConfigSettings$$Impl(SettingsStorage storage) {
        super(storage, ICommunityConstConfigSettings.class, "community_const_config", CommunityConstConfigModel.class);
    }

    @Override
    public CommunityConstConfigModel getModel() {
        return get();
    }
}
