/*
 * Declares the contract bound to storage key reader_POST_TO_GET_v290; getConfigModel returns the
 * parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.novel.model.reader.PostToGetV290Model;
import lib.platform.settings.core.runtime.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "reader_POST_TO_GET_v290")
public interface IPostToGetV290Config extends ISettings {
    PostToGetV290Model getConfigModel();
}
