package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.novel.base.settings.comment.CommentOptV310Model;
import lib.common.settings.sdk.core.model.annotation.SettingsStorageKey;

/**
 * The settings value for this interface is stored and looked up under this key.
 */
@SettingsStorageKey(storageKey = "comment_opt_v310")
public interface ICommentOptV310Config extends ISettings {
    /**
     * Returns null when no value has been stored or the stored JSON fails to parse.
     */
    CommentOptV310Model getModel();
}
