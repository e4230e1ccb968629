/*
 * Declares the delete-all exit dialog setting, stored under delete_all_exit_app_dialog_v345;
 * getModel returns its parsed model, or null when it is absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.main.base.config.model.DeleteAllExitAppDialogModel;
import app.sdk.common.core.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "delete_all_exit_app_dialog_v345")
public interface IDeleteAllExitAppDialogV345Config extends ISettings{
    DeleteAllExitAppDialogModel  getModel();
}
