/*
 * Single holder of reading state, made once when the class loads. It keeps one BookInfoHolder and
 * asks ReaderConfig for the theme on every call, so a theme change shows at once.
 */
package shared.app.biz.service.manager;

import core.app.novel.reader.config.ReaderConfig;
import shared.reader.engine.state.BookInfoHolder;

/** The reading state the comment pages read: the reader's theme and the book being read. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * Public and final: callers share this one holder and change its contents directly.
     */
    public final BookInfoHolder readerState = new BookInfoHolder();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** The reader's theme; the pages lay a dark mask over themselves in the night theme (5). */
    public int getMode() {
        return ReaderConfig.getInstance().getTheme();
    }

    /** The same theme, under the name the report panel reads it by. */
    public int getUserType() {
        return getMode();
    }
}
