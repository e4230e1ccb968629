package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.config.settings.BookLibraryModel;
import g.d.q.a.b.g.i.a;

/**
 * Settings under the storage key "book_library_subtab_v300".
 */
@a(storageKey = "book_library_subtab_v300")
public interface IBookLibraryConfig extends ISettings {
   BookLibraryModel getModel();
}
