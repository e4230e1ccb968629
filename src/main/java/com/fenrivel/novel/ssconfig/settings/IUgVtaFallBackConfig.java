/*
 * Declares the getter for the model stored under the annotation's key "ug_vta_fallback_v240";
 * updateSettings comes from ISettings.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.settings.fallback.UgVtaFallBackModel;
import app.sdk.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "ug_vta_fallback_v240")
public interface IUgVtaFallBackConfig extends ISettings {

    UgVtaFallBackModel getUgVtaFallBackConfigModel();
}
