/*
 * Declares getModel, returning f9, for the setting whose storage key,
 * "short_play_insert_lock_ad_test", the $$Impl class uses.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.g.a;
import b.d0.b.v0.u.f9;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "short_play_insert_lock_ad_test")
public interface ISeriesAdConfigV456 extends ISettings {
    f9 getModel();


}
