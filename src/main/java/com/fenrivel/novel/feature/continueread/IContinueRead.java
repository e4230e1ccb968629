package com.fenrivel.novel.feature.continueread;

import com.bytedance.news.common.service.manager.IService;

/** The "continue reading" bar of the home pages, for the book the user read last. */
public interface IContinueRead extends IService {
    /** Counts one more entry of a home page (by its scene number). */
    void trackHomeEnterTimes(int scene);

    /** Whether the bar is on screen. */
    boolean isShowing();
}
