/*
 * Builds single-colour tints from the reader theme, read again on each getTint call, and applies
 * them to image views through ImageViewCompat.
 */
package com.app.core.ui.skin;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;

import com.app.core.ui.account.AccountManager;

/** Icon tints in the reader theme's text colour: white on the night theme (5), else black. */
public final class SkinHelper {
    public static final SkinHelper INSTANCE = new SkinHelper();

    private SkinHelper() {
    }

    /** The text colour at alpha (0 to 1). */
    public ColorStateList getTint(float alpha) {
        // Only theme 5 gives white; every other value, unknown ones included, gives black.
        int color = AccountManager.getReaderConfig().getTheme() == 5 ? Color.WHITE : Color.BLACK;
        // Alpha from 0 to 1 becomes 0 to 255: 0.6 gives round(153.0) = 153. Values outside 0 to 1
        // give an out-of-range alpha, which setAlphaComponent throws on.
        return ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, Math.round(alpha * 255)));
    }

    public ColorStateList getDefaultTint() {
        return getTint(1f);
    }

    public void setTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
