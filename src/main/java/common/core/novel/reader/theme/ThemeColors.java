/*
 * Supplies the reader menu colours: text colours come from the current reader theme, and the
 * accent is fixed.
 */
package common.core.novel.reader.theme;

import android.graphics.Color;

import com.fenrivel.novel.reader.providers.AccountManager;
import com.fenrivel.novel.reader.theme.ReaderThemeHelper;

/** The colours of the reader's menus in the current theme. */
public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();
    private static final int ACCENT = 0xFFE65100;

    private ThemeColors() {
    }

    public int getTextColor() {
        // The theme is read on each call, so a theme switch is picked up without a new instance.
        return ReaderThemeHelper.getTextColor(AccountManager.instance.getTheme(), 1.0f);
    }

    public int getTextColorWithAlpha(float alpha) {
        return ReaderThemeHelper.getTextColor(AccountManager.instance.getTheme(), alpha);
    }

    public int getAccentColorWithAlpha(float alpha) {
        // Alpha from 0 to 1 scales to 0 to 255: 0.5 gives 128 and 1 gives 255.
        return Color.argb(Math.round(255 * alpha), Color.red(ACCENT), Color.green(ACCENT), Color.blue(ACCENT));
    }
}
