/*
 * Declares the contract whose JSON, kept under the annotated storage key, getModel returns as a
 * typed ColdDetailHistoryModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import vendor.app.core.config.model.ColdDetailHistoryModel;
import vendor.platform.common.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(
        storageKey = "cold_detail_history_v305"
)
public interface IColdDetailHistoryConfig extends ISettings {
    ColdDetailHistoryModel getModel();
}
