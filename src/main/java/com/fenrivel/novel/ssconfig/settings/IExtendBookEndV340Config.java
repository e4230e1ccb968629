/*
 * Declares the settings stored under "extend_book_end_v340", exposed as an ExtendBookEndV340Model
 * through getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.feature.settings.ExtendBookEndV340Model;
import shared.platform.config.core.settings.api.annotation.Settings;

@Settings(storageKey = "extend_book_end_v340")
public interface IExtendBookEndV340Config extends ISettings {
    ExtendBookEndV340Model getModel();
}
