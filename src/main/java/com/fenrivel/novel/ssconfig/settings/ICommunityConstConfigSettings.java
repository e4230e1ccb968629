package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import common.core.novel.settings.model.CommunityConstConfigModel;
import settingsannotation.SettingsKey;

/** The community's switches (chapter comments ...), as the server sets them. */
@SettingsKey(storageKey = "community_const_config")
public interface ICommunityConstConfigSettings extends ISettings {
    /** Null when nothing (or nothing readable) is stored. */
    CommunityConstConfigModel getModel();
}
