/*
 * Declares the setting tied by annotation to storage key bookdetail_read_btn_v345, with getModel
 * returning a BookdetailReadBtnModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.app.core.config.model.BookdetailReadBtnModel;
import com.platform.common.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "bookdetail_read_btn_v345")
public interface IBookdetailReadBtnV345Config extends ISettings {
    BookdetailReadBtnModel getModel();
}
