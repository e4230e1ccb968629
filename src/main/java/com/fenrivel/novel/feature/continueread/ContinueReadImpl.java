/*
 * Counts home page entries per scene in private preferences and decides whether the bar is on
 * screen. tryShow marks the bar as wanted and onDestroy drops that. setCurrentTabName with an
 * empty or null name hides the bar. Each scroll report shows it only when it is wanted, the list
 * rests and a tab is set. Every change goes through setShowing, which tells the listeners only
 * when the value flips.
 */
package com.fenrivel.novel.feature.continueread;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.novel.feature.continueread.BottomBarListener;

/** The continue reading bar: how often each home page was entered, kept in "continue_read". */
public class ContinueReadImpl implements IContinueRead {
    protected volatile boolean showing;

    private SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("continue_read", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void trackHomeEnterTimes(int scene) {
        // Each scene has its own counter: scene 3 uses home_enter_times_3, which goes from 0 to 1
        // on the first call. synchronized keeps two calls on this object from reading the same old
        // count.
        String key = "home_enter_times_" + scene;
        prefs().edit().putInt(key, prefs().getInt(key, 0) + 1).apply();
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    protected volatile String currentTabName = "";
    private volatile boolean wanted;

    @Override
    public void setCurrentTabName(String tabName) {
        currentTabName = tabName != null ? tabName : "";
        if (currentTabName.isEmpty()) {
            setShowing(false);
        }
    }

    @Override
    public void tryShow(int scene, Object extra) {
        wanted = true;
        setShowing(true);
    }

    /** The bar steps aside while the list moves and comes back when it rests. */
    @Override
    public void onBookMallScroll(int scrollState, int dx, int dy, int scene) {
        // Scroll state 0 counts as resting; any other state hides the bar even while it is wanted.
        setShowing(wanted && scrollState == 0 && !currentTabName.isEmpty());
    }

    @Override
    public void onDestroy() {
        wanted = false;
        setShowing(false);
    }

    /**
     * Copy-on-write, so a listener added while setShowing walks the list does not break the walk.
     */
    private final List<BottomBarListener> bottomBarListeners = new CopyOnWriteArrayList<>();

    @Override
    public void addBottomBarListener(BottomBarListener listener) {
        bottomBarListeners.add(listener);
    }

    /** Sets whether the bar is on screen and tells the bottom bar listeners when that changes. */
    protected void setShowing(boolean shown) {
        if (showing == shown) {
            return;
        }
        showing = shown;
        for (BottomBarListener listener : bottomBarListeners) {
            listener.onBottomPaddingChanged(shown);
        }
    }
}
