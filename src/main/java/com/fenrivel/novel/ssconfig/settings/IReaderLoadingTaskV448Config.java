/*
 * Declares a settings interface with a single getter returning a ReaderLoadingTaskModel, read from
 * the storage key named by the annotation.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.platform.framework.core.settings.data.annotation.SettingsStorageKey;
import lib.app.base.config.model.ReaderLoadingTaskModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsStorageKey(storageKey = "reader_loading_task_v448")
public interface IReaderLoadingTaskV448Config extends ISettings {

    ReaderLoadingTaskModel getModel();

}
