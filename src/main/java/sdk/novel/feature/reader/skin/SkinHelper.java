/*
 * A single shared helper that inflates the reader's layouts, sets icons and tints backgrounds,
 * with colours taken from the reader theme helper.
 */
package sdk.novel.feature.reader.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.fenrivel.novel.reader.theme.ReaderThemeHelper;

/** Inflating and tinting the reader's skinned views in the theme's colours. */
public final class SkinHelper {
    public static final SkinHelper INSTANCE = new SkinHelper();

    private SkinHelper() {
    }

    public View inflate(Context context, int layoutId, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attach);
    }

    /** Kotlin default-argument form: bit 8 attaches to the parent (the default). */
    public static View inflateView(SkinHelper helper, Context context, int layoutId, ViewGroup parent, boolean attach, int mask) {
        // Inflated unattached so the inflated root is returned; inflating attached would return
        // the parent instead. It is then added by hand when bit 8 of mask is set or attach is
        // true. For example, mask 8 with attach false adds it, while mask 0 with attach false
        // returns it detached. parent must not be null whenever the view is added.
        View view = helper.inflate(context, layoutId, parent, false);
        if ((mask & 8) != 0 || attach) {
            parent.addView(view);
        }
        return view;
    }

    public void setIcon(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** Buttons are the theme's text colour at a tenth. */
    public int getButtonBackgroundColor(int theme) {
        return ReaderThemeHelper.getTextColor(theme, 0.1f);
    }

    public void tintBackground(View view, int alpha, int color) {
        // alpha, from 0 to 255, replaces the colour's own alpha; e.g. 255 keeps the colour fully
        // opaque.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, alpha)));
    }
}
