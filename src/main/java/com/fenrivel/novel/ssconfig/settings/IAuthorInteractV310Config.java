/*
 * Declares the getter implemented by IAuthorInteractV310Config$$Impl, whose version key begins
 * with this storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.base.model.author.AuthorInteractV310Model;
import lib.core.settings.sdk.runtime.model.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "author_interact_v310")
public interface IAuthorInteractV310Config extends ISettings {

    AuthorInteractV310Model getModel();
}
