/*
 * Base of the items that mall rows show; it keeps two report flags per item and is Serializable,
 * so subclasses must be too.
 */
package app.core.novel.bookmall.model.book;

import java.io.Serializable;

/** Something a mall row shows and reports: a book or another item with an id. */
public abstract class BookBase implements Serializable {
    /** Whether its show event was reported already. */
    public boolean reported;
    /** Whether the item's show was reported on the search page. */
    public boolean hasExposed;

    /** The item's id; null for items without one. */
    public String getId() {
        // Returns null here; a subclass that has an id overrides it.
        return null;
    }
}
