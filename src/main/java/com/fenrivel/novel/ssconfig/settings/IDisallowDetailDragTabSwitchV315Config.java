/*
 * Declares the disallow_detail_drag_tab_switch_v315 setting; getModel returns its
 * DisallowDetailDragTabSwitchV315Model, and the annotation ties the interface to that storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.novel.settings.model.DisallowDetailDragTabSwitchV315Model;
import lib.core.framework.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "disallow_detail_drag_tab_switch_v315")
public abstract interface IDisallowDetailDragTabSwitchV315Config
  extends ISettings
{
  public abstract DisallowDetailDragTabSwitchV315Model getModel();
}
