/*
 * A settings row titled with the withdraw string whose red dot is just the flag passed to the
 * constructor, stored in the inherited isShowRedDot. A tap sends a local broadcast and does
 * nothing else.
 */
package com.fenrivel.novel.pages.mine.settings.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import e.books.reading.apps.R;

/** The withdrawal row; a dot while withdrawing is open and the row was not yet opened. */
public final class WithdrawItem extends BaseSettingItem {
    public WithdrawItem(Context context, boolean withdrawEnabled) {
        super(context, context.getString(R.string.setting_withdraw));
        isShowRedDot = withdrawEnabled;
    }

    @Override
    public void onClick(View view) {
        // LocalBroadcastManager delivers only inside this app's process, to receivers registered
        // for this action string.
        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(new Intent("action_withdraw_clicked"));
    }
}
