package com.fenrivel.novel.feature.continueread;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/** The continue reading bar: how often each home page was entered, kept in "continue_read". */
public class ContinueReadImpl implements IContinueRead {
    protected volatile boolean showing;

    private SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("continue_read", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void trackHomeEnterTimes(int scene) {
        String key = "home_enter_times_" + scene;
        prefs().edit().putInt(key, prefs().getInt(key, 0) + 1).apply();
    }

    @Override
    public boolean isShowing() {
        return showing;
    }
}
