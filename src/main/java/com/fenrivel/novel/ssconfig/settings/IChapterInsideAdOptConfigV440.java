/*
 * Settings contract with one getter for the model kept under chapter_inside_ad_opt_v440. Its
 * $$Impl class reads, parses and caches that key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.shared.novel.config.model.ChapterInsideAdOptModel;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "chapter_inside_ad_opt_v440")
public interface IChapterInsideAdOptConfigV440 extends ISettings {
    
    /**
     * key : chapter_inside_ad_opt_v440
     */
    ChapterInsideAdOptModel getModel();

}
