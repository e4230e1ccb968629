/*
 * Declares the settings stored under "exit_retain_v355", read back as an ExitRetainV355Model.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.app.base.feature.settings.ExitRetainV355Model;
import shared.platform.config.core.settings.api.annotation.Settings;

@Settings(storageKey = "exit_retain_v355")
public interface IExitRetainV355Config extends ISettings {
    ExitRetainV355Model getModel();
}
