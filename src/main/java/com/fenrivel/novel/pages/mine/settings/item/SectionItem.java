/*
 * A settings row that carries only a title; it overrides getHolderFactory to return null and keeps
 * every other behavior of BaseSettingItem.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;

/** A header over a group of settings rows. */
public final class SectionItem extends BaseSettingItem {
    public SectionItem(Context context, CharSequence title) {
        super(context, title);
    }

    @Override
    public com.fenrivel.novel.pages.mine.settings.factory.AbsSettingHolderFactory<? extends BaseSettingItem> getHolderFactory() {
        return null;
    }
}
