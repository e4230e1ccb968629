/*
 * Subclasses supply createDialog, and the shared dispatcher calls it only when the request's turn
 * comes, so a queued dialog is not built until then. Dismissing the showing dialog starts the next
 * request in the queue.
 */
package shared.core.base.view.popup;

import android.app.Dialog;

/**
 * A dialog that asks to be shown. Its dispatcher shows it when no other requested dialog is on
 * screen, else after the one showing is dismissed.
 */
public abstract class DialogRequest {
    public final Dispatcher dispatcher = Dispatcher.INSTANCE;

    /** Makes the dialog to show. */
    protected abstract Dialog createDialog();

    /** Shows requested dialogs one at a time, in the order they were asked for. */
    public static final class Dispatcher {
        static final Dispatcher INSTANCE = new Dispatcher();

        private final java.util.ArrayDeque<DialogRequest> waiting = new java.util.ArrayDeque<>();
        private Dialog showing;

        public synchronized void show(DialogRequest request) {
            // Only a dialog that is actually on screen blocks others; one that was never shown or
            // is already dismissed does not.
            if (showing != null && showing.isShowing()) {
                waiting.add(request);
                return;
            }
            Dialog dialog = request.createDialog();
            showing = dialog;
            // This replaces any dismiss listener the subclass set on the dialog, because a dialog
            // keeps only one.
            dialog.setOnDismissListener(d -> next());
            dialog.show();
        }

        private synchronized void next() {
            // Clearing the showing dialog first lets the show call below display the next request
            // instead of queuing it again.
            showing = null;
            DialogRequest request = waiting.poll();
            if (request != null) {
                show(request);
            }
        }
    }
}
