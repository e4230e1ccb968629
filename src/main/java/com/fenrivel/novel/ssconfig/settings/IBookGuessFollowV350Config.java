/*
 * Declares the BookGuessFollowModel accessor, which the annotation binds to the
 * "book_guess_follow_v350" storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.config.model.BookGuessFollowModel;
import f.c.z.a.b.f.g.a;

@a(storageKey = "book_guess_follow_v350")
public interface IBookGuessFollowV350Config extends ISettings {
   BookGuessFollowModel getModel();
}
