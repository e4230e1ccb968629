/*
 * Holds the app-wide list of mall tabs. updateTabs replaces the list from the server's tab infos
 * and passes it to TabConfigCache, and getTabs hands out copies. Reads and the swap lock the same
 * instance, so a reader sees either the whole old list or the whole new one.
 */
package app.core.novel.bookmall.main.tab;

import com.fenrivel.novel.rpc.model.BookTabInfo;

import java.util.ArrayList;
import java.util.List;

import lib.novel.biz.pages.bookmall.tab.BookMallTab;
import lib.novel.biz.pages.bookmall.tab.TabConfigCache;

/** The mall tabs as the server last sent them. */
public final class TabConfigProvider {
    private static final TabConfigProvider INSTANCE = new TabConfigProvider();

    private final List<BookMallTab> tabs = new ArrayList<>();

    public static TabConfigProvider getInstance() {
        return INSTANCE;
    }

    public synchronized List<BookMallTab> getTabs() {
        // This returns a copy, so callers can change it without touching the shared list.
        return new ArrayList<>(tabs);
    }

    /** Takes the server's tab list; tabs without a scene are left out. The list is also cached. */
    public void updateTabs(List<BookTabInfo> infos) {
        // The new list is built outside the lock, so only the clear and add hold it; a null infos
        // list throws here.
        List<BookMallTab> list = new ArrayList<>();
        for (BookTabInfo info : infos) {
            if (info.tabScene != null) {
                list.add(new BookMallTab(info.tabScene, info.tabTitle, info));
            }
        }
        synchronized (this) {
            tabs.clear();
            tabs.addAll(list);
        }
        // The cache gets the same list object, outside the lock.
        TabConfigCache.getInstance().setCachedTabs(list);
    }
}
