/*
 * Builds a section header row in code: a bold TextView bound to the item's title.
 */
package com.fenrivel.novel.pages.mine.settings.factory;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.mine.settings.item.SectionItem;

/** Makes the section headers of the settings list: the section's title on its own. */
public final class SectionHolderFactory extends AbsSettingHolderFactory<SectionItem> {
    @Override
    public AbsRecyclerViewHolder<SectionItem> createViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // This is 16 dp in pixels; for example, density 2.0 gives 32 px on three sides and 16 px
        // at the bottom.
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding / 2);
        view.setTextColor(0xFF757575);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        // The holder only sets the title; headers have no click handling.
        return new AbsRecyclerViewHolder<SectionItem>(view) {
            @Override
            public void onBind(SectionItem item, int position) {
                ((TextView) itemView).setText(item.title);
            }
        };
    }
}
