/*
 * Declares getConfig for the setting stored under lock_chapter_improve_test, returned as a q6
 * object.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.g.a;
import b.d0.b.v0.u.q6;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "lock_chapter_improve_test")
public interface IMutiChapterLockAdConfigV430 extends ISettings {

    q6 getConfig();

}
