/*
 * Declares the settings contract that returns ReadAddBookshelfTipModel; the annotation supplies
 * the storage key used by its implementation.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.framework.settings.sdk.core.api.annotation.SettingsStorageKey;
import shared.novel.base.settings.model.ReadAddBookshelfTipModel;

@SettingsStorageKey(storageKey = "book_download_config_v190")
public interface IReadAddBookshelfTipConfig extends ISettings {

    ReadAddBookshelfTipModel getConfig();
}
