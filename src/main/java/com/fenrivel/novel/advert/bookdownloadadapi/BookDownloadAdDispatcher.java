/*
 * Service-locator interface whose only call sets the book-download ad service up with the
 * Application.
 */
package com.fenrivel.novel.advert.bookdownloadadapi;

import android.app.Application;

import com.bytedance.news.common.service.manager.IService;

/** The book-download ad service; set up once at start. */
public interface BookDownloadAdDispatcher extends IService {
    void init(Application application);
}
