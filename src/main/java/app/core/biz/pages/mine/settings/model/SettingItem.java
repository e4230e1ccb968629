/*
 * All fields except context are public and mutable, set after construction. When a tap reaches
 * SettingHolderClickListener, it calls clickListener with this item, and a null clickListener
 * leaves the row with no action.
 */
package app.core.biz.pages.mine.settings.model;

import android.content.Context;
import android.content.Intent;

import app.core.biz.pages.mine.settings.OnSettingItemClickListener;

/**
 * One row of a settings list: what the row shows, and what a tap on it does. A row that opens a
 * page for a result hears the result through onActivityResult.
 */
public class SettingItem {
    public final Context context;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence value;
    public CharSequence statusDesc;
    /**
     * Boxed, so unlike the flags it can be null.
     */
    public Integer iconRes;
    public boolean showStatusIcon;
    public boolean showBadge;
    public boolean showRedDot;
    /**
     * The only flag that starts true; every other boolean starts false.
     */
    public boolean showArrow = true;
    public boolean showValue;
    public OnSettingItemClickListener clickListener;

    public SettingItem(Context context) {
        this.context = context;
    }

    /**
     * Does nothing here; a subclass overrides it to act on a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
