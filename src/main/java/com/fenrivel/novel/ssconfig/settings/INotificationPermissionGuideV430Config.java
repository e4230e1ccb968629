/*
 * Declares the accessor for the setting stored under "notification_permission_guide_v430";
 * getModel returns it as a NotificationPermissionGuideModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.novel.config.model.NotificationPermissionGuideModel;
import base.platform.settings.core.runtime.storage.annotation.StorageKey;

@StorageKey(storageKey = "notification_permission_guide_v430")
public interface INotificationPermissionGuideV430Config extends ISettings {
    NotificationPermissionGuideModel getModel();
}
