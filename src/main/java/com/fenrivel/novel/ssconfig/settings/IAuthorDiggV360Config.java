/*
 * Declares the getter that IAuthorDiggV360Config$$Impl implements; its storage key also prefixes
 * that class's version key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.base.model.author.AuthorDiggV360Model;
import lib.core.settings.sdk.runtime.model.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "author_digg_v360")
public interface IAuthorDiggV360Config extends ISettings {

    AuthorDiggV360Model getModel();
}
