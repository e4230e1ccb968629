/*
 * Declares the typed accessor for the settings entry stored under
 * horizon_card_drag_action_opt_v315; the $$Impl class parses and caches the returned model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import deps.app.feature.config.model.HorizonCardDragActionOptV315Model;
import deps.settings.sdk.internal.store.model.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "horizon_card_drag_action_opt_v315")
public interface IHorizonCardDragActionOptV315Config extends ISettings {

    HorizonCardDragActionOptV315Model getModel();

}
