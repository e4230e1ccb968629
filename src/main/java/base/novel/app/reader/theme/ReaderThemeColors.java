/*
 * A single shared instance whose getBackgroundColor passes theme and alpha to ReaderThemeHelper
 * and returns its colour unchanged.
 */
package base.novel.app.reader.theme;

import com.fenrivel.novel.reader.theme.ReaderThemeHelper;

/** The reader's theme colours as the page view reads them. */
public final class ReaderThemeColors {
    public static final ReaderThemeColors INSTANCE = new ReaderThemeColors();

    private ReaderThemeColors() {
    }

    public int getBackgroundColor(int theme, float alpha) {
        return ReaderThemeHelper.getBackgroundColor(theme, alpha);
    }
}
