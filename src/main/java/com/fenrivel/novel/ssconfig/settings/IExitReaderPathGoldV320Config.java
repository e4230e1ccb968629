/*
 * Declares the settings stored under "exit_reader_path_gold_v320", read back as an
 * ExitReaderPathGoldV320Model through getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.feature.settings.ExitReaderPathGoldV320Model;
import shared.platform.config.core.settings.api.annotation.Settings;

@Settings(storageKey = "exit_reader_path_gold_v320")
public interface IExitReaderPathGoldV320Config extends ISettings {
    ExitReaderPathGoldV320Model getModel();
}
