/*
 * Declares the settings contract for storage key "verify_class_close_opt", whose only getter
 * returns the parsed VerifyClassCloseOptModel or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.VerifyClassCloseOptModel;
import shared.platform.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "verify_class_close_opt")
public interface IVerifyClassCloseOptConfig extends ISettings {

      VerifyClassCloseOptModel getModel();

}
