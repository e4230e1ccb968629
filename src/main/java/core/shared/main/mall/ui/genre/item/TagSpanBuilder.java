package core.shared.main.mall.ui.genre.item;

import com.fenrivel.novel.rpc.model.CategoryItem;

import java.io.Serializable;

/** One genre tile of a genre row: its name, picture and the page it opens. */
public final class TagSpanBuilder implements Serializable {
    public final String genreId;
    public final String name;
    public final String coverUrl;
    public final String jumpUrl;

    public TagSpanBuilder(String genreId, String name, String coverUrl, String jumpUrl) {
        this.genreId = genreId;
        this.name = name;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
    }

    public static TagSpanBuilder of(CategoryItem item) {
        return new TagSpanBuilder(item.id, item.name, item.icon, item.tag);
    }
}
