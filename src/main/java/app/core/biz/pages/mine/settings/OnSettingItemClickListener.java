/*
 * The callback a SettingItem carries. SettingHolderClickListener calls it with the tapped view,
 * the row's bound item and its adapter position.
 */
package app.core.biz.pages.mine.settings;

import android.view.View;

import app.core.biz.pages.mine.settings.model.SettingItem;

/** A tap on a settings row, with the row's item and position. */
public interface OnSettingItemClickListener {
    void onItemClick(View view, SettingItem item, int position);
}
