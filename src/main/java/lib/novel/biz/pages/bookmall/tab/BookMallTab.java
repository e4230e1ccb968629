/*
 * Holds one book mall pager tab as an immutable value: its scene, a title that is never null, and
 * optional tab info. Identity rests on the scene alone, so lists and sets of tabs treat two tabs
 * with the same scene reference as one, whatever their titles or info.
 */
package lib.novel.biz.pages.bookmall.tab;

import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.TabScene;

/** One tab of the book mall pager. Two tabs are equal when their scenes are. */
public final class BookMallTab {
    private final TabScene scene;
    private final String title;
    private final BookTabInfo info;

    public BookMallTab(TabScene scene, String title, BookTabInfo info) {
        this.scene = scene;
        // A null title becomes the empty string, so getTitle and toString never yield null.
        this.title = title == null ? "" : title;
        this.info = info;
    }

    /** Kotlin default-argument form: bit 2 defaults the title, bit 4 the tab info. */
    public BookMallTab(TabScene scene, String title, BookTabInfo info, int mask) {
        // For example, mask 6 (2 | 4) gives an empty title and null info whatever was passed, and
        // mask 0 keeps both; other bits are ignored.
        this(scene, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? null : info);
    }

    public TabScene getScene() {
        return scene;
    }

    public String getTitle() {
        return title;
    }

    public BookTabInfo getInfo() {
        return info;
    }

    @Override
    public boolean equals(Object other) {
        // Compares scenes by reference with ==, not equals; title and info play no part.
        return other instanceof BookMallTab && ((BookMallTab) other).scene == scene;
    }

    @Override
    public int hashCode() {
        return scene == null ? 0 : scene.hashCode();
    }

    @Override
    public String toString() {
        return "BookMallTab(" + scene + ", " + title + ")";
    }
}
