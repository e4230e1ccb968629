/*
 * Declares the getter that IAuthorSpeak345Config$$Impl implements; this storage key starts that
 * class's version key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.base.model.author.AuthorSpeak345Model;
import lib.core.settings.sdk.runtime.model.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "author_speak_v345")
public interface IAuthorSpeak345Config extends ISettings {

    AuthorSpeak345Model getModel();
}
