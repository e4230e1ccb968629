/*
 * Declares the async_opt_v1_24q1 setting, read as an AsyncOptModel through getModel and served by
 * IAsyncOptV124q1Config$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import shared.novel.app.config.model.AsyncOptModel;
import shared.sdk.settings.core.runtime.api.annotation.SettingsConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsConfig(storageKey = "async_opt_v1_24q1")
public interface IAsyncOptV124q1Config extends ISettings {

    AsyncOptModel getModel();
}
