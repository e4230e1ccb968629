/*
 * Declares the settings contract bound by annotation to storage key post_community_card_opt_v380;
 * getModel yields the parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.novel.model.experiment.PostCommunityCardOptModel;
import lib.platform.settings.core.runtime.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "post_community_card_opt_v380")
public interface IPostCommunityCardOptV380Config extends ISettings {
    PostCommunityCardOptModel getModel();
}
