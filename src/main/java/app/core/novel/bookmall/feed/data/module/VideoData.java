package app.core.novel.bookmall.feed.data.module;

import app.core.novel.bookmall.model.book.BookBase;

/** A video of a mall row. */
public class VideoData extends BookBase {
    public String videoId;

    @Override
    public String getId() {
        return videoId;
    }
}
