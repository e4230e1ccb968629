/*
 * Click listener for the mask around the dialog's panel; it dismisses the dialog with its
 * animation, the same exit the page's close requests take.
 */
package common.novel.biz.webdialog.listener;

import android.view.View;

import com.fenrivel.novel.widget.webview.WebViewDialog;

/** A tap on the mask around the panel closes the dialog. */
public final class MaskClickListener implements View.OnClickListener {
    private final WebViewDialog dialog;

    public MaskClickListener(WebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissWithAnimation();
    }
}
