/*
 * A static helper that inflates a layout resource through the LayoutInflater of the given context.
 */
package common.app.novel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates layouts of the short series feed. */
public final class LayoutInflaterUtils {
    private LayoutInflaterUtils() {
    }

    public static View inflate(Context context, int layoutRes, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the returned view is the parent itself; with false it is the
        // layout's root, whose layout params come from the parent.
        return LayoutInflater.from(context).inflate(layoutRes, parent, attachToParent);
    }
}
