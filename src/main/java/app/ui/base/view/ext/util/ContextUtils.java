/*
 * Resolves a colour resource with the text view's own context, so a themed context picks its own
 * value, and then applies the colour.
 */
package app.ui.base.view.ext.util;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Small view helpers that resolve resources through the view's own context. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorRes(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }
}
