/*
 * Declares the reading-status service as a locator service with a single setup call.
 */
package com.fenrivel.novel.component.readstatusapi;

import android.app.Application;

import com.bytedance.news.common.service.manager.IService;

/** The reading-status service (which books are being read); set up once at start. */
public interface IReadStatus extends IService {
    void init(Application application);
}
