/*
 * Declares getModel for the ComicDetailPreloadModel setting. The annotation supplies the key under
 * which the implementation stores its JSON.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import common.app.novel.comic.model.ComicDetailPreloadModel;
import common.framework.settings.core.config.model.annotation.SettingsStorageKey;

@SettingsStorageKey(
        storageKey = "comic_detail_preload_v345"
)
public interface IComicDetailPreloadV345Config extends ISettings {
    ComicDetailPreloadModel getModel();
}
