/*
 * Declares the avatar_guide_v320 setting, exposed through getModel, whose storage key the
 * SettingsStorageKey annotation supplies.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.reader.config.model.AvatarGuideV320Model;
import shared.platform.settings.sdk.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "avatar_guide_v320")
public interface IAvatarGuideV320Config extends ISettings {

    AvatarGuideV320Model getModel();

}
