/*
 * Declares the settings contract bound to the "multi_reader_v305" storage key; getModel returns
 * the parsed MultiReaderV305Model or null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.data.config.model.MultiReaderV305Model;
import shared.sdk.settings.core.runtime.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "multi_reader_v305")
public interface IMultiReaderV305Config extends ISettings {

    MultiReaderV305Model getModel();
}
