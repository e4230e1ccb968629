/*
 * Immutable value for one banner page. All three fields are final Strings, so the object can go
 * through Java serialization as a whole.
 */
package lib.novel.biz.bookmall.ui.banner.item;

import java.io.Serializable;

/** One page of a banner: its image and where a tap leads. */
public final class BannerItem implements Serializable {
    public final String imageUrl;
    public final String schema;
    public final String title;

    public BannerItem(String imageUrl, String schema, String title) {
        this.imageUrl = imageUrl;
        this.schema = schema;
        this.title = title;
    }
}
