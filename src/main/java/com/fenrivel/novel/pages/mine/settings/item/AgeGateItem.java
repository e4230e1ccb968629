/*
 * A switch row stored in the private "settings" preferences under "age_confirmed"; it is read on
 * each draw and written on each flip.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;
import android.content.SharedPreferences;

import e.books.reading.apps.R;

/** The age check: a switch the user turns on to confirm being of age, kept in the settings. */
public final class AgeGateItem extends BaseSettingItem {
    public AgeGateItem(Context context) {
        super(context, context.getString(R.string.setting_age_gate));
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
        // False until the switch is first flipped.
        return prefs().getBoolean("age_confirmed", false);
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // apply updates the in-memory value at once and writes it in the background, so isChecked
        // returns the new state immediately.
        prefs().edit().putBoolean("age_confirmed", checked).apply();
    }
}
