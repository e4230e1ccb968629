/*
 * Narrows HolderFactory so that each kind of settings item returns a row holder typed to that
 * kind; BaseSettingItem.getHolderFactory chooses which factory an item uses.
 */
package com.fenrivel.novel.pages.mine.settings.factory;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.mine.settings.item.BaseSettingItem;

import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the rows of one kind of settings item. */
public abstract class AbsSettingHolderFactory<T extends BaseSettingItem> implements HolderFactory<T> {
    @Override
    public abstract AbsRecyclerViewHolder<T> createViewHolder(ViewGroup parent);
}
