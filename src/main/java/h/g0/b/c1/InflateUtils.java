/*
 * Stateless. With attachToParent true and a non-null parent the result is parent itself, otherwise
 * the inflated view, as LayoutInflater.inflate returns.
 */
package h.g0.b.c1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates layouts of the short series rows. */
public final class InflateUtils {
    private InflateUtils() {
    }

    public static View inflate(Context context, int layoutRes, ViewGroup parent, boolean attachToParent) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, attachToParent);
    }
}
