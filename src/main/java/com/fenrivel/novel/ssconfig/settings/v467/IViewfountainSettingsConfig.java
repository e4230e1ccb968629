/*
 * Unlike the other settings interfaces here, it carries no @SettingsKey storage key. getConfig
 * returns a ViewFountainSettings model.
 */
package com.fenrivel.novel.ssconfig.settings.v467;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.novel.biz.config.model.viewfountain.ViewFountainSettings;

/**
 * The switch of the pre-built page views (view fountain). Nothing stores it yet, so it has no
 * reader and the pages use the settings' defaults (off).
 */
public interface IViewfountainSettingsConfig extends ISettings {
    ViewFountainSettings getConfig();
}
