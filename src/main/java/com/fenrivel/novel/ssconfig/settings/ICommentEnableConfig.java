/*
 * Declares the only accessor for the comment-enable model, kept under storage key
 * comment_enable_v250 and served by ICommentEnableConfig$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import bundled.app.base.feature.comment.CommentEnableConfigModel;
import bundled.vendor.platform.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "comment_enable_v250")
public interface ICommentEnableConfig extends ISettings {
    CommentEnableConfigModel getCommentEnableConfigModel();
}
