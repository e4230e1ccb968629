/*
 * Base of every settings row item. The defaults describe a plain row with no value and an
 * unchecked, hidden switch, where taps and flips do nothing.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;
import android.view.View;

import com.fenrivel.novel.pages.mine.settings.factory.AbsSettingHolderFactory;
import com.fenrivel.novel.pages.mine.settings.factory.SettingRowHolderFactory;

/**
 * One row of the settings page: its title, the value it shows, its red dot, and, for a switch
 * row, the switch's state and what flipping it does.
 */
public abstract class BaseSettingItem {
    /**
     * Kept for subclasses that read resources or preferences, such as AgeGateItem.
     */
    public final Context context;
    public CharSequence title;
    public boolean isShowRedDot;

    protected BaseSettingItem(Context context, CharSequence title) {
        this.context = context;
        this.title = title;
    }

    /** The factory of this item's rows; the plain row unless the item needs its own. */
    public AbsSettingHolderFactory<? extends BaseSettingItem> getHolderFactory() {
        // A new factory is made on each call; LoginStatusItem overrides this to get the status
        // row.
        return new SettingRowHolderFactory();
    }

    public CharSequence getValue() {
        return null;
    }

    public boolean hasSwitch() {
        return false;
    }

    public boolean isChecked() {
        return false;
    }

    public void onCheckedChanged(boolean checked) {
    }

    public void onClick(View view) {
    }
}
