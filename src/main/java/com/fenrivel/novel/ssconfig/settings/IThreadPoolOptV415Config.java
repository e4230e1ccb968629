/*
 * Declares getModel for the thread-pool setting stored under "thread_pool_opt_v415";
 * IThreadPoolOptV415Config$$Impl implements it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.ThreadPoolOptModel;
import shared.platform.common.core.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "thread_pool_opt_v415")
public interface IThreadPoolOptV415Config extends ISettings {

    ThreadPoolOptModel getModel();
}
