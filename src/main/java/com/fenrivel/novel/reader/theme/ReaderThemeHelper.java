/*
 * Maps a theme number to colours held in three parallel arrays indexed by the same slot, and
 * builds tinted back icons cached per slot. Every lookup goes through slot, so out-of-range themes
 * share the white entries instead of throwing.
 */
package com.fenrivel.novel.reader.theme;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The reader's theme colours: 1 white, 2 yellow, 3 green, 4 blue, 5 black (night); any other
 * theme reads as white.
 */
public final class ReaderThemeHelper {
    /**
     * Entry i of each array belongs to the same theme, so a new theme needs an entry in all three
     * arrays and a wider bound in slot.
     */
    private static final int[] BACKGROUNDS = {0xFFFFFFFF, 0xFFFFFFFF, 0xFFF5EBD0, 0xFFDCEBD7, 0xFFD9E6F2, 0xFF121212};
    private static final int[] TEXTS = {0xFF222222, 0xFF222222, 0xFF3A2F1E, 0xFF1E3320, 0xFF1C2A38, 0xFFB3B3B3};
    private static final int[] LINES = {0x1F000000, 0x1F000000, 0x1F3A2F1E, 0x1F1E3320, 0x1F1C2A38, 0x33FFFFFF};
    /**
     * Keyed by slot rather than the raw theme, so themes 0 and 7, for example, share the slot 1
     * icon.
     */
    private static final Map<Integer, Drawable> BACK_ICONS = new HashMap<>();

    private ReaderThemeHelper() {
    }

    private static int slot(int theme) {
        // Example: 3 stays 3, while 0, 6 or -1 become 1.
        return theme >= 1 && theme <= 5 ? theme : 1;
    }

    private static int withAlpha(int color, float alpha) {
        // Scales only the colour's own alpha and keeps RGB: an opaque colour with alpha 0.5 gets
        // round(255 * 0.5) = 128.
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getBackgroundColor(int theme, float alpha) {
        return withAlpha(BACKGROUNDS[slot(theme)], alpha);
    }

    public static int getTextColor(int theme, float alpha) {
        return withAlpha(TEXTS[slot(theme)], alpha);
    }

    /**
     * Line colours take no alpha argument and are returned exactly as stored.
     */
    public static int getLineColor(int theme) {
        return LINES[slot(theme)];
    }

    /** The back arrow tinted in the theme's text colour, made once per theme. */
    public static Drawable getBackIcon(int theme) {
        int key = slot(theme);
        Drawable icon = BACK_ICONS.get(key);
        if (icon == null) {
            Drawable base = ContextCompat.getDrawable(BaseApplication.getAppContext(), androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            // A missing drawable returns null and caches nothing, so the next call tries again.
            if (base == null) {
                return null;
            }
            // Mutated before tinting so the tint does not reach other users of the drawable's
            // shared state.
            icon = DrawableCompat.wrap(base.mutate());
            DrawableCompat.setTint(icon, TEXTS[key]);
            BACK_ICONS.put(key, icon);
        }
        return icon;
    }

    public static void clearCache() {
        // Drops every cached icon; the next getBackIcon for each slot loads and tints a new one.
        BACK_ICONS.clear();
    }
}
