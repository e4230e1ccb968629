/*
 * Declares the settings contract for storage key "vm_shrink_v330", whose single getter returns the
 * parsed VmShrinkModel or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.VmShrinkModel;
import shared.platform.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "vm_shrink_v330")
public interface IVmShrinkV330Config extends ISettings {

      VmShrinkModel getModel();

}
