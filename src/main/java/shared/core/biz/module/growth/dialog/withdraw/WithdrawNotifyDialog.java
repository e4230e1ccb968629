/*
 * Builds a plain alert from the notify model's title and content. As a DialogRequest it waits its
 * turn in the shared dispatcher.
 */
package shared.core.biz.module.growth.dialog.withdraw;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.fenrivel.novel.feature.ug.view.WithdrawNotifyMgr;

import e.books.reading.apps.R;
import shared.core.base.view.popup.DialogRequest;

/** Tells the user about a withdrawal of their coins: its title and message, and an OK. */
public final class WithdrawNotifyDialog extends DialogRequest {
    private final Activity activity;
    private final WithdrawNotifyMgr.NotifyModel model;

    public WithdrawNotifyDialog(Activity activity, WithdrawNotifyMgr.NotifyModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    protected Dialog createDialog() {
        return new AlertDialog.Builder(activity)
                .setTitle(model.getTitle())
                .setMessage(model.getContent())
                .setPositiveButton(R.string.withdraw_notify_ok, null)
                .create();
    }
}
