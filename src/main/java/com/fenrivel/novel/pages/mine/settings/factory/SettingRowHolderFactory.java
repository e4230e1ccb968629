/*
 * The default factory returned by BaseSettingItem.getHolderFactory; each call makes a fresh
 * SettingRowHolder inflated into the given parent.
 */
package com.fenrivel.novel.pages.mine.settings.factory;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.mine.settings.item.BaseSettingItem;

/** Makes the plain rows of the settings items. */
public final class SettingRowHolderFactory extends AbsSettingHolderFactory<BaseSettingItem> {
    @Override
    public AbsRecyclerViewHolder<BaseSettingItem> createViewHolder(ViewGroup parent) {
        return new SettingRowHolder<>(parent);
    }
}
