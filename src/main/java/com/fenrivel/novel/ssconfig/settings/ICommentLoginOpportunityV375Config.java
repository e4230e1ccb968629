/*
 * Declares the settings contract for the comment_login_opportunity_v375 storage key, read as a
 * CommentLoginOpportunityV375Model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.novel.base.settings.comment.CommentLoginOpportunityV375Model;
import lib.common.settings.sdk.core.model.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "comment_login_opportunity_v375")
public interface ICommentLoginOpportunityV375Config extends ISettings {
    CommentLoginOpportunityV375Model getModel();
}
