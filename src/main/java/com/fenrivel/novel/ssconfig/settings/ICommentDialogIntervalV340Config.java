/*
 * Declares the one accessor for the comment-dialog interval model, stored under key
 * comment_dialog_interval_v340 and served by the matching Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import bundled.app.base.feature.config.CommentDialogIntervalModel;
import bundled.vendor.platform.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "comment_dialog_interval_v340")
public interface ICommentDialogIntervalV340Config extends ISettings {
    CommentDialogIntervalModel getModel();
}
