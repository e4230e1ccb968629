/*
 * Declares the setting bound by annotation to storage key book_mall_skeleton_v400, with one getter
 * returning a BookMallSkeletonModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.app.core.config.model.BookMallSkeletonModel;
import com.platform.common.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "book_mall_skeleton_v400")
public interface IBookMallSkeletonV400Config extends ISettings {
    BookMallSkeletonModel getModel();
}
