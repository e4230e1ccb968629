/*
 * Declares the getter for ChapterQuestionConfigModel, annotated with the key
 * read_book_show_questionnaire_v160 that its implementation stores under.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.main.config.model.ChapterQuestionConfigModel;
import g.d.q.a.b.g.i.a;

@a(storageKey = "read_book_show_questionnaire_v160")
public interface IChapterQuestionConfig extends ISettings {
    ChapterQuestionConfigModel getChapterQuestionConfig();
}
