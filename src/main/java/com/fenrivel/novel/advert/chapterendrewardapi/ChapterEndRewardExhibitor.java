/*
 * Service-locator interface whose only call sets the chapter-end reward ad service up with the
 * Application.
 */
package com.fenrivel.novel.advert.chapterendrewardapi;

import android.app.Application;

import com.bytedance.news.common.service.manager.IService;

/** The chapter-end reward ad service; set up once at start. */
public interface ChapterEndRewardExhibitor extends IService {
    void init(Application application);
}
