/*
 * Declares the accessor for the short_video_unlimited_show_opt_v462 setting, whose implementation
 * returns the cached or stored model, or null.
 */
package com.fenrivel.novel.ssconfig.settings.v462;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import common.novel.app.remote.model.v462.ShortVideoUnlimitedShowOptV462Model;
import common.platform.settings.core.config.data.annotation.SettingsKey;

@SettingsKey(storageKey = "short_video_unlimited_show_opt_v462")
public interface IShortVideoUnlimitedShowOptV462Config extends ISettings {

    ShortVideoUnlimitedShowOptV462Model getModel();
}
