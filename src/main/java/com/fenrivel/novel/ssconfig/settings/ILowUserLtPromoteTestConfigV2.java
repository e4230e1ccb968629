/*
 * Declares the accessor for the setting stored under "low_user_lt_promote_test_v2"; getModel
 * yields it as a LowUserLtPromoteTestModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.novel.config.model.LowUserLtPromoteTestModel;
import base.platform.settings.core.runtime.storage.annotation.StorageKey;

@StorageKey(storageKey = "low_user_lt_promote_test_v2")
public interface ILowUserLtPromoteTestConfigV2 extends ISettings {
    LowUserLtPromoteTestModel getModel();
}
