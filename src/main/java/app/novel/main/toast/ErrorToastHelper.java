/*
 * Shows the network error string as a short toast; a null context is ignored rather than passed
 * on.
 */
package app.novel.main.toast;

import android.content.Context;
import android.widget.Toast;

import e.books.reading.apps.R;

/** Tells the user a page failed to load. */
public final class ErrorToastHelper {
    private ErrorToastHelper() {
    }

    public static void show(Context context) {
        if (context != null) {
            Toast.makeText(context, R.string.network_error_toast, Toast.LENGTH_SHORT).show();
        }
    }
}
