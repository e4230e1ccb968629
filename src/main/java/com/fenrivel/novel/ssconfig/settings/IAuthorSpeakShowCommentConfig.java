/*
 * Declares the author_speak_show_comment setting, read through getModel, with its storage key
 * given by the SettingsStorageKey annotation.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.reader.config.model.AuthorSpeakShowCommentModel;
import shared.platform.settings.sdk.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "author_speak_show_comment")
public interface IAuthorSpeakShowCommentConfig extends ISettings {

    AuthorSpeakShowCommentModel getModel();

}
