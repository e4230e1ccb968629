/*
 * Declares the settings contract whose getter returns the ViewFountainModel kept under storage key
 * ViewFountain_v1.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.base.config.model.ViewFountainModel;
import lib.platform.common.base.settings.core.annotation.Settings;

@Settings(storageKey = "ViewFountain_v1")
public interface IViewFountainV1Config extends ISettings {

    ViewFountainModel getModel();

}
