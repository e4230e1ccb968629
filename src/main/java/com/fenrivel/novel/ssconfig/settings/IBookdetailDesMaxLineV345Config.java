/*
 * Declares the setting bound by annotation to storage key bookdetail_des_max_line_v345, readable
 * through getModel as a BookdetailDesMaxLineModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.app.core.config.model.BookdetailDesMaxLineModel;
import com.platform.common.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "bookdetail_des_max_line_v345")
public interface IBookdetailDesMaxLineV345Config extends ISettings {
    BookdetailDesMaxLineModel getModel();
}
