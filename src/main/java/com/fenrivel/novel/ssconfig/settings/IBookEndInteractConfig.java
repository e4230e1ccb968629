/*
 * Declares the BookEndInteractModel accessor, which the annotation binds to the storage key its
 * Impl class uses.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.config.settings.BookEndInteractModel;
import f.c.z.a.b.f.g.a;

@a(storageKey = "interact_with_author_v250")
public interface IBookEndInteractConfig extends ISettings {
   BookEndInteractModel getModel();
}
