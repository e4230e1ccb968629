/*
 * Declares the settings interface bound to the mall_second_card_same_v345 storage key, whose
 * getModel the $$Impl class serves from storage.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.feature.settings.model.MallSecondCardSameV345Model;
import base.common.settings.sdk.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "mall_second_card_same_v345"
)
public interface IMallSecondCardSameV345Config extends ISettings {
  MallSecondCardSameV345Model getModel();
}
