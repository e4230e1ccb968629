/*
 * Declares a settings interface whose single value, kept under the annotated storage key, is read
 * back as a WeakNetDetailShowOptModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.WeakNetDetailShowOptModel;
import shared.common.settings.sdk.core.api.annotation.SettingsStorageKey;

/**
 * 弱网提升详情页展现
 */
@SettingsStorageKey(storageKey = "weak_net_detail_show_opt")
public interface IWeakNetDetailShowOptConfig extends ISettings {
    public WeakNetDetailShowOptModel getModel();
}
