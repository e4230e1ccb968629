/*
 * Declares typed access to one settings entry; the annotation gives the key the implementation
 * uses for storage, caching and exposure.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.MallNoNetworkOptV340Model;
import shared.platform.toolkit.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "mall_no_network_opt_v340")
public interface IMallNoNetworkOptV340Config extends ISettings {

   MallNoNetworkOptV340Model getModel();

}
