/*
 * Declares a settings interface with storage key chapter_comment_enable_v270 and one getter for a
 * ChapterCommentEntranceModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import core.app.reader.config.model.ChapterCommentEntranceModel;
import core.common.settings.sdk.runtime.storage.annotation.Settings;

@Settings(storageKey = "chapter_comment_enable_v270")
public interface IChapterCommentEntranceConfig extends ISettings {
    /**
     * The implementation reads this value under comment_enable_v250, not under the annotation key.
     */
    ChapterCommentEntranceModel getChapterCommentEntranceConfig();
}
