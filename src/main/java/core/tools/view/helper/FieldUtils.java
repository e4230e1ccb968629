/*
 * Inflates a layout with the parent's context. When attach is true, the inflater adds the view to
 * root and returns root instead of the new view.
 */
package core.tools.view.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflation helper of the genre row. */
public final class FieldUtils {
    private FieldUtils() {
    }

    /** Inflates the layout for the parent (named in the check label). */
    public static View inflate(ViewGroup parent, String label, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }
}
