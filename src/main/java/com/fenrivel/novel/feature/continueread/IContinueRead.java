package com.fenrivel.novel.feature.continueread;

import com.bytedance.news.common.service.manager.IService;

import app.core.novel.feature.continueread.BottomBarListener;

/** The "continue reading" bar of the home pages, for the book the user read last. */
public interface IContinueRead extends IService {
    /** Counts one more entry of a home page (by its scene number). */
    void trackHomeEnterTimes(int scene);

    /** Whether the bar is on screen. */
    boolean isShowing();

    /** The home tab the bar shows over; empty when the user left the tabs. */
    void setCurrentTabName(String tabName);

    /** Shows the bar on a home page (by its scene number); extra is the caller's context. */
    void tryShow(int scene, Object extra);

    /** The mall's list scrolled: its scroll state, the distances and the scene. */
    void onBookMallScroll(int scrollState, int dx, int dy, int scene);

    /** The page that showed the bar is gone. */
    void onDestroy();

    /** The listener is told each time the bar comes or goes. */
    void addBottomBarListener(BottomBarListener listener);
}
