/*
 * Declares the BookEndUiModel accessor, which the annotation binds to the "book_end_ui_v400"
 * storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.config.model.BookEndUiModel;
import f.c.z.a.b.f.g.a;

@a(storageKey = "book_end_ui_v400")
public interface IBookEndUiV405Config extends ISettings {
   BookEndUiModel getModel();
}
