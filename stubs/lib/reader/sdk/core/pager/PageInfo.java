// Stand-in for the reader engine's page info (the engine is not rebuilt): the chapter of the page
// on screen.
package lib.reader.sdk.core.pager;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.model.PageData;
import lib.reader.sdk.core.model.chapter.Group;

public class PageInfo {
    private final ReaderClient client;

    public PageInfo(ReaderClient client) {
        this.client = client;
    }

    /** The chapter on screen, or null before the first page. */
    public Group getGroup() {
        PageData page = client.getFrameController().getCurrentPageData();
        return page == null ? null : new Group(page.getChapterId());
    }
}
