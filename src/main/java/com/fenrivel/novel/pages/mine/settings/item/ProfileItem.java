/*
 * A settings row that checks sign-in state through AccountManager.account() on every call: it
 * gives the user's name or a "not signed in" label, and only when signed out does a tap start
 * LoginActivity from the tapped view's context.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.pages.mine.LoginActivity;

import e.books.reading.apps.R;

/** The user's name; signed out, a tap opens the sign-in page. */
public final class ProfileItem extends BaseSettingItem {
    public ProfileItem(Context context) {
        super(context, context.getString(R.string.setting_profile));
    }

    @Override
    public CharSequence getValue() {
        // One lookup serves both the check and the name, so both come from the same instance.
        AccountManager account = AccountManager.account();
        return account.isLoggedIn() ? account.getUserName() : context.getString(R.string.setting_not_signed_in);
    }

    @Override
    public void onClick(View view) {
        // Logged in, a tap does nothing.
        if (!AccountManager.account().isLoggedIn()) {
            view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
        }
    }
}
