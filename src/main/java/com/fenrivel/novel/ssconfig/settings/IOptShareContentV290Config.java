/*
 * Declares the settings contract bound to the "opt_share_content_v290" storage key; getModel
 * returns its parsed OptShareContentV290Model or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.data.config.share.OptShareContentV290Model;
import shared.sdk.settings.core.runtime.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "opt_share_content_v290")
public interface IOptShareContentV290Config extends ISettings {

    OptShareContentV290Model getModel();
}
