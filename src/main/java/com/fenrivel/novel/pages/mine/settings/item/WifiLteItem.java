/*
 * A switch row whose state lives under KEY in the private "settings" shared-preferences file.
 * isChecked reads that file on every call and onCheckedChanged writes to it, so the row holds no
 * state of its own.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;
import android.content.SharedPreferences;

import e.books.reading.apps.R;

/** The switch that lets videos and audio load over the mobile network, kept in the settings. */
public final class WifiLteItem extends BaseSettingItem {
    public static final String KEY = "allow_mobile_network";

    public WifiLteItem(Context context) {
        super(context, context.getString(R.string.setting_mobile_network));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Override
    public boolean hasSwitch() {
        return true;
    }

    @Override
    public boolean isChecked() {
        // Defaults to false: until the switch is first set, mobile loading is off.
        return prefs().getBoolean(KEY, false);
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // apply() saves to disk in the background, but the in-memory preferences hold the new
        // value at once, so isChecked agrees right after.
        prefs().edit().putBoolean(KEY, checked).apply();
    }
}
