/*
 * Declares the settings contract mapping storage key "low_user_lt_promote_test" to a
 * LowUserLtPromoteTestModel, implemented by the $$Impl class.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.platform.settings.sdk.core.storage.annotation.SettingsKey;
import lib.novel.base.config.model.LowUserLtPromoteTestModel;

@SettingsKey(
        storageKey = "low_user_lt_promote_test"
)
public interface ILowUserLtPromoteTestConfig extends ISettings {
    LowUserLtPromoteTestModel getModel();
}
