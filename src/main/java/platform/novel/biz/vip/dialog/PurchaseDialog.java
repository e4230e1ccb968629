/*
 * Shows the shared half-height login sheet before a purchase, passing on the entry source with
 * fixed arguments this subclass sets.
 */
package platform.novel.biz.vip.dialog;

import android.app.Activity;

import shared.novel.biz.pages.mine.HalfLoginDialog;

/** The sign-in sheet that comes before a purchase: a purchase needs a signed-in user. */
public final class PurchaseDialog extends HalfLoginDialog {
    public PurchaseDialog(Activity activity, String enterFrom) {
        super(activity, enterFrom, 0, 4);
    }
}
