/*
 * Declares getModel for the "ug_fallback_exempt_v365" setting named by the annotation;
 * updateSettings is inherited from ISettings.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.settings.model.UgFallbackExemptV365Model;
import app.sdk.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "ug_fallback_exempt_v365")
public interface IUgFallbackExemptV365Config extends ISettings {

    UgFallbackExemptV365Model getModel();
}
