/*
 * Declares the settings contract kept under storage key ViewFountain_reader, with one getter
 * returning the parsed ViewFountainModel that IViewFountainReaderConfig$$Impl supplies.
 */
package com.fenrivel.novel.ssconfig.settings.v467;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import common.app.feature.config.model.pb.ViewFountainModel;
import common.platform.settings.sdk.store.data.annotation.SettingsAnnotation;

/**
 * 阅读器 ViewFountain 配置
 */
@SettingsAnnotation(storageKey = "ViewFountain_reader")
public interface IViewFountainReaderConfig extends ISettings {
    ViewFountainModel getModel();
}
