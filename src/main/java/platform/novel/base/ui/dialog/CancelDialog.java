/*
 * Collects a title and a message on an AlertDialog.Builder. Each showDialog call builds and shows
 * a fresh dialog, so setters called after showing affect only later shows.
 */
package platform.novel.base.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** A notice with one button that closes it. */
public final class CancelDialog {
    private final AlertDialog.Builder builder;

    public CancelDialog(Context context) {
        // The null listener still closes the dialog, since AlertDialog dismisses itself on a
        // button press.
        builder = new AlertDialog.Builder(context).setPositiveButton(android.R.string.ok, null);
    }

    /**
     * Both setters take string resource ids.
     */
    public void setTitle(int title) {
        builder.setTitle(title);
    }

    public void setMessage(int message) {
        builder.setMessage(message);
    }

    public void showDialog() {
        builder.show();
    }
}
