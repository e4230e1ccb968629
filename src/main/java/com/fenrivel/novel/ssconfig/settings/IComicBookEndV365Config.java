/*
 * Declares the contract whose JSON, held under the annotated storage key, getModel returns as a
 * ComicBookEndV365Model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import vendor.app.core.config.model.ComicBookEndV365Model;
import vendor.platform.common.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(
        storageKey = "comic_book_end_v365"
)
public interface IComicBookEndV365Config extends ISettings {
    ComicBookEndV365Model getModel();
}
