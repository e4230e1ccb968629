// Stand-in for the reader engine's catalog (the engine is not rebuilt): the place of a chapter.
package lib.reader.sdk.core.catalog;

import java.util.List;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.model.ChapterItem;

public class ChapterList {
    private final ReaderClient client;

    public ChapterList(ReaderClient client) {
        this.client = client;
    }

    /** The chapter's place in the catalog, -1 when it is not there. */
    public int indexOf(String chapterId) {
        List<ChapterItem> catalog = client.getIndexProvider().getCatalogList();
        for (int i = 0; i < catalog.size(); i++) {
            if (catalog.get(i).chapterId.equals(chapterId)) {
                return i;
            }
        }
        return -1;
    }
}
