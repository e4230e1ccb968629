/*
 * Declares the sole accessor for the comment-dialog trigger model, saved under key
 * comment_dialog_trigger_v340 and implemented by the matching Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import bundled.app.base.feature.config.CommentDialogTriggerModel;
import bundled.vendor.platform.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "comment_dialog_trigger_v340")
public interface ICommentDialogTriggerV340Config extends ISettings {
    CommentDialogTriggerModel getModel();
}
