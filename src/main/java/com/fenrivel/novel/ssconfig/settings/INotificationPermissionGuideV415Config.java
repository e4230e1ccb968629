/*
 * Declares the settings contract bound to the "notification_permission_guide_v415" storage key;
 * getModel yields the parsed NotificationPermissionGuideV415Model, or null when none is stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.data.config.model.NotificationPermissionGuideV415Model;
import shared.sdk.settings.core.runtime.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "notification_permission_guide_v415")
public interface INotificationPermissionGuideV415Config extends ISettings {

    NotificationPermissionGuideV415Model getModel();
}
