/*
 * Singleton wrapper over LayoutInflater.inflate, plus a static form that takes a mask and fills
 * attachToRoot from it.
 */
package app.novel.feature.ui.inflate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates layouts; by default into their root. */
public final class LayoutInflateHelper {
    public static final LayoutInflateHelper INSTANCE = new LayoutInflateHelper();

    private LayoutInflateHelper() {
    }

    public View inflate(Context context, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }

    /** Kotlin's default-argument bridge: bit 8 of the mask takes the default attachToRoot, true. */
    public static View inflateWithDefaults(LayoutInflateHelper helper, Context context, int layoutId, ViewGroup root,
                                           boolean attachToRoot, int mask) {
        // A set bit 8 forces attachToRoot to true whatever was passed, and a clear bit leaves the
        // argument as given. For example, mask 8 with false attaches, and mask 0 with false does
        // not.
        return helper.inflate(context, layoutId, root, (mask & 8) != 0 || attachToRoot);
    }
}
