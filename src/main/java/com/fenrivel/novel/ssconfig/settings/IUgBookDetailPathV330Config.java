/*
 * Declares the single accessor for the setting stored under the key named by the annotation;
 * IUgBookDetailPathV330Config$$Impl implements it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.app.reader.config.model.UgBookDetailPathV330Model;
import com.platform.base.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "ug_book_detail_path_v330")
public interface IUgBookDetailPathV330Config extends ISettings {
    UgBookDetailPathV330Model getModel();
}
