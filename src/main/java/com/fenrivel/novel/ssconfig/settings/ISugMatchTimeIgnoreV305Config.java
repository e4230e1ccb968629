/*
 * Declares getModel for the setting whose storage key the annotation names;
 * ISugMatchTimeIgnoreV305Config$$Impl decodes and caches it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.SugMatchTimeIgnoreModel;
import shared.platform.common.core.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "sug_match_time_ignore_v305")
public interface ISugMatchTimeIgnoreV305Config extends ISettings {

    SugMatchTimeIgnoreModel getModel();
}
