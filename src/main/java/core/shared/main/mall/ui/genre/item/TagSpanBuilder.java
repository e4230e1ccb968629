/*
 * Holds one genre tile's data. The of method maps a server category onto it, and getId makes the
 * genre id the tile's identity within the mall's book base type.
 */
package core.shared.main.mall.ui.genre.item;

import com.fenrivel.novel.rpc.model.CategoryItem;

import java.io.Serializable;

import app.core.novel.bookmall.model.book.BookBase;

/** One genre tile of a genre row: its name, picture and the page it opens. */
public final class TagSpanBuilder extends BookBase implements Serializable {
    public final String genreId;
    public final String name;
    /** The name as the tile shows it. */
    public final String title;
    public final String coverUrl;
    public final String jumpUrl;

    public TagSpanBuilder(String genreId, String name, String coverUrl, String jumpUrl) {
        this.genreId = genreId;
        this.name = name;
        // title always equals name, since both are final and set from the same argument.
        this.title = name;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
    }

    /** A genre tile is shown once per genre. */
    @Override
    public String getId() {
        return genreId;
    }

    public static TagSpanBuilder of(CategoryItem item) {
        // The icon becomes the cover url and the tag becomes the jump url. The item must not be
        // null.
        return new TagSpanBuilder(item.id, item.name, item.icon, item.tag);
    }
}
