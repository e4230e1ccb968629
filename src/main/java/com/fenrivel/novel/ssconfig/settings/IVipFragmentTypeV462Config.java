/*
 * Declares the settings contract whose single getter returns the VipFragmentTypeModel stored under
 * key vip_fragment_type_v462.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.base.config.model.VipFragmentTypeModel;
import lib.platform.common.base.settings.core.annotation.Settings;

@Settings(storageKey = "vip_fragment_type_v462")
public interface IVipFragmentTypeV462Config extends ISettings {

    VipFragmentTypeModel getModel();

}
