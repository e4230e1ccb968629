/*
 * Declares the setting stored under "social_emoji_enable_v345"; getModel returns the
 * SocialEmojiEnableV345Model parsed from it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.core.settings.entity.SocialEmojiEnableV345Model;
import base.sdk.settings.core.internal.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "social_emoji_enable_v345"
)
public interface ISocialEmojiEnableV345Config extends ISettings {
    SocialEmojiEnableV345Model getModel();
}
