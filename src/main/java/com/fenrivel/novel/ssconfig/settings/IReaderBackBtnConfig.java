/*
 * Declares the settings contract that returns ReaderBackBtnModel; the annotation names its storage
 * key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.framework.settings.sdk.core.api.annotation.SettingsStorageKey;
import shared.novel.base.settings.model.ReaderBackBtnModel;

@SettingsStorageKey(storageKey = "reader_back_btn_v270")
public interface IReaderBackBtnConfig extends ISettings {

    ReaderBackBtnModel getModel();
}
