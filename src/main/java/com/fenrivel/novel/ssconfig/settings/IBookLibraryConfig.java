/*
 * Declares the BookLibraryModel accessor, which the annotation binds to the
 * "book_library_subtab_v300" storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.config.settings.BookLibraryModel;
import f.c.z.a.b.f.g.a;

@a(storageKey = "book_library_subtab_v300")
public interface IBookLibraryConfig extends ISettings {
   BookLibraryModel getModel();
}
