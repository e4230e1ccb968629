/*
 * Declares the typed model read for one settings entry; the annotation names the key used by the
 * implementation for storage, cache and exposure.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.config.model.MallContinueCardShowOptV350Model;
import shared.platform.toolkit.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "mall_continue_card_show_opt_v350")
public interface IMallContinueCardShowOptV350Config extends ISettings {

   MallContinueCardShowOptV350Model getModel();

}
