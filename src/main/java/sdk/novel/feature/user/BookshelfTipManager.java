/*
 * Keeps one flag in a private preferences file so the tip state survives app restarts. Check
 * isTipShown before showing the tip and call markTipShown after.
 */
package sdk.novel.feature.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/** Whether the user has had the long "added to your library" tip once. */
public final class BookshelfTipManager {
    public static final BookshelfTipManager companion = new BookshelfTipManager();

    private BookshelfTipManager() {
    }

    public static BookshelfTipManager getInstance() {
        return companion;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("bookshelf_tip", Context.MODE_PRIVATE);
    }

    public boolean isTipShown() {
        // Returns false until markTipShown has run, as on a fresh install.
        return prefs().getBoolean("tip_shown", false);
    }

    public void markTipShown() {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs().edit().putBoolean("tip_shown", true).apply();
    }
}
