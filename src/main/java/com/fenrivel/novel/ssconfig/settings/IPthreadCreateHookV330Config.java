/*
 * Declares the contract bound to storage key pthread_create_hook_v330; getModel returns its parsed
 * model or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.novel.model.experiment.PthreadCreateHookModel;
import lib.platform.settings.core.runtime.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "pthread_create_hook_v330")
public interface IPthreadCreateHookV330Config extends ISettings {
    PthreadCreateHookModel getModel();
}
