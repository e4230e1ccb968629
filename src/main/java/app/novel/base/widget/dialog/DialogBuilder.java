/*
 * A fluent wrapper that creates the ConfirmDialog up front and forwards each setter, returning
 * itself for chaining; show displays the dialog and hands it back.
 */
package app.novel.base.widget.dialog;

import android.content.Context;
import android.view.View;

import common.base.core.ui.dialog.ConfirmDialog;

/** Builds a confirm dialog: title, positive button with its action, negative button. */
public final class DialogBuilder {
    public final ConfirmDialog dialog;

    public DialogBuilder(Context context) {
        // The dialog exists from construction, so the setters only configure it, and the public
        // field reaches it even before show.
        dialog = new ConfirmDialog(context);
    }

    public DialogBuilder setTitle(int titleId) {
        dialog.setTitle(titleId);
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, View.OnClickListener listener) {
        dialog.setConfirmButton(textId, listener);
        return this;
    }

    public DialogBuilder setNegativeButton(int textId) {
        dialog.setCancelButton(textId);
        return this;
    }

    public ConfirmDialog show() {
        dialog.show();
        return dialog;
    }
}
