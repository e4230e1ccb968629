/*
 * Declares a settings interface stored under chapter_comment_opt_v290, with one getter for a
 * ChapterCommentOptModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import core.app.reader.config.model.ChapterCommentOptModel;
import core.common.settings.sdk.runtime.storage.annotation.Settings;

@Settings(storageKey = "chapter_comment_opt_v290")
public interface IChapterCommentOptConfig extends ISettings {
    /**
     * Its implementation returns null when nothing is stored or parsing fails.
     */
    ChapterCommentOptModel getConfig();
}
