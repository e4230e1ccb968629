/*
 * Kotlin no-argument function object whose invoke returns the current reader settings from the
 * ReaderSettingsManager singleton; its shared INSTANCE is handed to a Lazy holder in
 * RewardAdLoadActivity.
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import shared.app.novel.reader.config.ReaderSettingsManager;

/**
 * 获取阅读设置
 */

public final class ReaderSettingsProvider extends Lambda<ReaderSettingsManager.ReaderSettings> implements Function0<ReaderSettingsManager.ReaderSettings> {

    public static final ReaderSettingsProvider INSTANCE = new ReaderSettingsProvider();

    @org.jetbrains.annotations.NotNull
    public ReaderSettingsManager.ReaderSettings invoke() {
        return ReaderSettingsManager.getInstance().getSettings();
    }

    public ReaderSettingsProvider() {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
    }
}
