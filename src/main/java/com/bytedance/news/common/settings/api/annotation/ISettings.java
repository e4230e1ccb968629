/*
 * The one method that every settings interface's generated reader implements; each settings
 * response, or null, arrives through updateSettings.
 */
package com.bytedance.news.common.settings.api.annotation;

import shared.platform.settings.core.runtime.data.SettingsResponse;

/**
 * A settings interface. Its generated reader ({@code Name$$Impl}) keeps the values of its keys and
 * takes each settings update through {@link #updateSettings}; null asks it to check its stored
 * version and load the local settings when they are newer.
 */
public interface ISettings {
    void updateSettings(SettingsResponse data);
}
