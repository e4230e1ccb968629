/*
 * Declares the settings contract linking storage key "hub_ad_retry_config_v385" to a
 * HubAdRetryModel, implemented by the $$Impl class.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.platform.settings.sdk.core.storage.annotation.SettingsKey;
import lib.novel.base.config.model.HubAdRetryModel;

@SettingsKey(
        storageKey = "hub_ad_retry_config_v385"
)
public interface IHubAdRetryConfigV385 extends ISettings {
    HubAdRetryModel getModel();
}
