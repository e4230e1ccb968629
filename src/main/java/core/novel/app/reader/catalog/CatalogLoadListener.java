/*
 * A single shared listener that only writes the size of each new catalog to the log and changes no
 * reader state.
 */
package core.novel.app.reader.catalog;

import java.util.List;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.model.ChapterItem;
import lib.novel.base.log.Logger;

/** Logs each catalog the reader gets. */
public final class CatalogLoadListener implements ReaderClient.IndexListener {
    /**
     * It holds no state, so one instance can be registered with any number of clients.
     */
    public static final CatalogLoadListener INSTANCE = new CatalogLoadListener();

    private CatalogLoadListener() {
    }

    @Override
    public void onCatalogChanged(List<ChapterItem> catalog) {
        Logger.info("Reader", "catalog loaded: %d chapters", catalog.size());
    }
}
