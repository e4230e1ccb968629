/*
 * Declares the settings contract that returns ReaderBookEndOptModel; the annotation gives the
 * storage key used by its implementation.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.framework.settings.sdk.core.api.annotation.SettingsStorageKey;
import shared.novel.base.settings.model.ReaderBookEndOptModel;

@SettingsStorageKey(storageKey = "reader_book_end_optimize_v301")
public interface IReaderBookEndOptV290Config extends ISettings {

    ReaderBookEndOptModel getConfigModel();
}
