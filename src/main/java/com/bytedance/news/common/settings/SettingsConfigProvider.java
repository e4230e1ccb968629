/*
 * Supplies the settings framework with its eager and its lazy configuration through two getters.
 */
package com.bytedance.news.common.settings;

import lib.sdk.settings.core.config.SettingsConfig;
import lib.sdk.settings.core.config.SettingsLazyConfig;

/** Hands the settings framework its configuration; registered as a service at start. */
public interface SettingsConfigProvider {
    SettingsConfig getConfig();

    SettingsLazyConfig getLazyConfig();
}
