/*
 * Inflates layouts through one cached LayoutInflater and sets image resources; release drops the
 * cache so the next inflate builds a new one.
 */
package lib.novel.app.reader.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Inflates the reader's pages and sets their images. */
public final class ViewResourceHelper {
    public static final ViewResourceHelper INSTANCE = new ViewResourceHelper();

    private LayoutInflater inflater;

    private ViewResourceHelper() {
    }

    public View inflate(Context context, int layoutId, ViewGroup parent, boolean attach) {
        // The inflater is rebuilt when none is cached or the caller's context is not the one it
        // was made from, so views always inflate with the caller's context.
        if (inflater == null || inflater.getContext() != context) {
            inflater = LayoutInflater.from(context);
        }
        return inflater.inflate(layoutId, parent, attach);
    }

    /** Kotlin default-argument form: bit 8 leaves attach at false. */
    public static View inflate$default(ViewResourceHelper helper, Context context, int layoutId, ViewGroup parent, boolean attach, int mask) {
        // With mask 12 the 8 bit is set, so attach becomes false even if true was passed; with
        // mask 4 the given attach is used.
        return helper.inflate(context, layoutId, parent, (mask & 8) == 0 && attach);
    }

    public void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** Lets go of the page's inflater. */
    public void release() {
        inflater = null;
    }
}
