/*
 * The account row shows the signed-in e-mail, or the sign-in platform when the e-mail is empty,
 * and its red dot is set at construction.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;

import com.fenrivel.novel.account.AccountManager;

import e.books.reading.apps.R;

/** The account the user signed in with: the e-mail, or else the sign-in service. */
public final class AccountItem extends BaseSettingItem {
    public AccountItem(Context context, boolean showRedDot) {
        super(context, context.getString(R.string.setting_account));
        isShowRedDot = showRedDot;
    }

    @Override
    public CharSequence getValue() {
        AccountManager account = AccountManager.account();
        // The account is read on every draw, so a rebind shows the current values.
        return account.getEmail().isEmpty() ? account.getPlatform() : account.getEmail();
    }
}
