/*
 * Makes one settings row act by sign-in state, read from AccountManager.account() on every call,
 * so the row keeps no copy of it. getValue gives a "not signed in" label only when signed out, and
 * onClick either logs out or starts LoginActivity from the tapped view's context.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenrivel.novel.account.AccountManager;
import com.fenrivel.novel.pages.mine.LoginActivity;

import e.books.reading.apps.R;

/** Signed in, the row signs the user out; signed out, it opens the sign-in page. */
public final class LogoutItem extends BaseSettingItem {
    public LogoutItem(Context context) {
        super(context, context.getString(R.string.setting_logout));
    }

    @Override
    public CharSequence getValue() {
        // Logged in, null is returned and no value string is given; signed out, the label.
        return AccountManager.account().isLoggedIn() ? null : context.getString(R.string.setting_not_signed_in);
    }

    @Override
    public void onClick(View view) {
        if (AccountManager.account().isLoggedIn()) {
            AccountManager.account().logout();
        } else {
            view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
        }
    }
}
