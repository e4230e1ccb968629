/*
 * Implements user growth with two kinds of state. The active days live in the "ug_user_state"
 * preferences, shared by every instance, while the scroll, tab and refresh counters belong to each
 * instance. The listener getters return small objects that bump those counters, and the three
 * scroll-type getters all feed the same scrollCount. createPageLifecycle gives each page its own
 * attribution dispatcher: init hands it the context, becoming visible records the day and attaches
 * it to the book mall fragment, and destroy unregisters it.
 */
package com.fenrivel.novel.feature.coldboot;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import com.fenrivel.novel.pages.bookmall.attribution.AttributionDispatcher;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import lib.novel.biz.service.ug.UgPageLifecycle;

/**
 * The user growth features of the home pages: the days the user came (kept in "ug_user_state"),
 * and counts of the scrolls, tab switches and refreshes that the features go by.
 */
public class UgImpl implements IUg {
    private static final String PREFS = "ug_user_state";
    private static final String KEY_ACTIVE_DAYS = "active_days";
    private static final String KEY_UNDERTAKEN = "undertaken";

    /**
     * Public volatile counters, read without locks; each listener call adds one.
     */
    public volatile int scrollCount;
    public volatile int tabChangeCount;
    public volatile int refreshCount;

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Counts today as a day the user came. */
    static void markActiveToday() {
        // Days are keyed by the calendar date in the device's default time zone, with US-formatted
        // digits, so repeat visits on one day add nothing.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // The set from getStringSet is copied, since Android says the returned instance must not
        // be changed.
        Set<String> days = new HashSet<>(prefs().getStringSet(KEY_ACTIVE_DAYS, new HashSet<>()));
        // add returns false for a day already held, which skips the write.
        if (days.add(today)) {
            prefs().edit().putStringSet(KEY_ACTIVE_DAYS, days).apply();
        }
    }

    @Override
    public UserState getUserState() {
        // Each call makes a new object, and its methods read the preferences every time, so they
        // give the latest active days.
        return new UserState() {
            @Override
            public int getActiveDays() {
                return prefs().getStringSet(KEY_ACTIVE_DAYS, new HashSet<>()).size();
            }

            /** Set by the install attribution when the user came through an attributed install. */
            @Override
            public boolean isUndertaken() {
                return prefs().getBoolean(KEY_UNDERTAKEN, false);
            }

            @Override
            public boolean isNewUser() {
                // Zero or one active day counts as new: true before any day is recorded and
                // through the whole first day, false from the second distinct day.
                return getActiveDays() <= 1;
            }
        };
    }

    @Override
    public ScrollTracker getScrollTracker() {
        // Each call returns a new lambda, and all of them add to the same instance's scrollCount.
        return () -> scrollCount++;
    }

    @Override
    public ScrollTracker getInteractionMonitor() {
        return () -> scrollCount++;
    }

    @Override
    public ScrollMonitor getScrollMonitor() {
        return () -> scrollCount++;
    }

    @Override
    public TabChangeHandler getTabChangeHandler() {
        return () -> tabChangeCount++;
    }

    @Override
    public ScrollGuide getScrollGuide() {
        return new ScrollGuide() {
            @Override
            public void onRefresh() {
                refreshCount++;
            }

            @Override
            public void onScroll() {
                scrollCount++;
            }
        };
    }

    /** A page that comes on screen counts the day as active. */
    @Override
    public UgPageLifecycle createPageLifecycle() {
        // The book mall's user growth part: the attribution dispatcher, which shows an attributed
        // install its first-launch page while the mall is visible.
        final AttributionDispatcher dispatcher = new AttributionDispatcher();
        // The dispatcher belongs to this one lifecycle, so each page has its own.
        return new UgPageLifecycle() {
            @Override
            public void init(Context context) {
                // init must run before onVisible, which reads the context set here.
                dispatcher.setContext(context);
            }

            @Override
            public void onVisible() {
                // Called every time the page becomes visible, but a day is counted only once.
                markActiveToday();
                Context context = dispatcher.context;
                // Outside MainFragmentActivity, the dispatcher is attached to null.
                dispatcher.onAttach(context instanceof MainFragmentActivity ? ((MainFragmentActivity) context).getBookMallFragment() : null);
            }

            @Override
            public void onInVisible() {
                dispatcher.onDetach();
            }

            @Override
            public void onDestroy() {
                dispatcher.unregisterReceiver();
            }
        };
    }
}
