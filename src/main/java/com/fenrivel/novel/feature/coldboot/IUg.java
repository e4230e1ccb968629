/*
 * Declares the user growth service: a view of the user's activity, listeners for scrolls, tab
 * switches and refreshes, and a lifecycle object that a page creates and drives. The one-method
 * listeners can be written as lambdas.
 */
package com.fenrivel.novel.feature.coldboot;

import com.bytedance.news.common.service.manager.IService;

import lib.novel.biz.service.ug.UgPageLifecycle;

/** The user growth features as the home pages use them. */
public interface IUg extends IService {
    /** The user as user growth sees them. */
    interface UserState {
        int getActiveDays();

        /** Whether the user arrived through an attributed install and was taken in. */
        boolean isUndertaken();

        boolean isNewUser();
    }

    /** Hears of the user scrolling a page. */
    interface ScrollTracker {
        void onUserScroll();
    }

    /** Hears of the user scrolling a page, for the scroll count of the features. */
    interface ScrollMonitor {
        void notifyScrolled();
    }

    /** Hears of the user switching a page's tabs. */
    interface TabChangeHandler {
        void onTabChanged();
    }

    /** The scroll guide of the home page. */
    interface ScrollGuide {
        void onRefresh();

        void onScroll();
    }

    UserState getUserState();

    ScrollTracker getScrollTracker();

    ScrollTracker getInteractionMonitor();

    ScrollMonitor getScrollMonitor();

    TabChangeHandler getTabChangeHandler();

    ScrollGuide getScrollGuide();

    UgPageLifecycle createPageLifecycle();
}
