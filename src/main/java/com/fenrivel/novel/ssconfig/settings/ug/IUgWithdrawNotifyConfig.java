/*
 * Declares a settings interface exposing one UgWithdrawNotifyModel, read from the storage key
 * given in its annotation.
 */
package com.fenrivel.novel.ssconfig.settings.ug;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.ug.UgWithdrawNotifyModel;
import shared.common.settings.sdk.core.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "ug_withdraw_notify")
public interface IUgWithdrawNotifyConfig extends ISettings {
    public UgWithdrawNotifyModel getUgWithdrawNotifyModel();
}
