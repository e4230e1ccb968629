/*
 * A settings row whose value is the user language from LanguageManager's shared instance, fetched
 * on every getValue call so a change is seen the next time the row asks; it adds no click
 * handling.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;

import e.books.reading.apps.R;
import shared.app.base.language.LanguageManager;

/** The language the app is read in. */
public final class UserLanguageItem extends BaseSettingItem {
    public UserLanguageItem(Context context) {
        super(context, context.getString(R.string.setting_language));
    }

    @Override
    public CharSequence getValue() {
        return LanguageManager.Companion.getInstance().getUserLanguage();
    }
}
