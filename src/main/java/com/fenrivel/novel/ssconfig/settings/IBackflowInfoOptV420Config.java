/*
 * Declares the backflow_info_opt_v420 setting, exposed through getModel, with its storage key set
 * by the SettingsStorageKey annotation.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.reader.config.model.BackflowInfoOptV420Model;
import shared.platform.settings.sdk.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "backflow_info_opt_v420")
public interface IBackflowInfoOptV420Config extends ISettings {

    BackflowInfoOptV420Model getModel();
}
