/*
 * Serializable copy of a TagData's id, name and group id, with a shown flag for the once-only
 * report; toString gives only the name.
 */
package app.novel.main.pages.bookmall.tag.item;

import com.fenrivel.novel.rpc.model.TagData;

import java.io.Serializable;

/** A category tab of a book list row; its show is reported once. */
public final class CategoryTag implements Serializable {
    public final String id;
    public final String name;
    public final String groupId;
    public boolean shown;

    public CategoryTag(TagData tag) {
        this.id = tag.id;
        this.name = tag.name;
        this.groupId = tag.groupId;
    }

    @Override
    public String toString() {
        return name;
    }
}
