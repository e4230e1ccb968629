/*
 * Declares the getter for the ad configuration model, under the storage key its implementation
 * reads.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.main.config.model.AdConfigModel;

import g.d.q.a.b.g.i.a;

@a(storageKey = "read_book_show_ad_v110")
public interface IAdConfig extends ISettings {
    AdConfigModel getAdConfig();
}
