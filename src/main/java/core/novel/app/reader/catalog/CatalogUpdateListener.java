/*
 * Ties catalog changes to the layout: each time the reader client reports a new chapter list, the
 * layout is asked to redraw its title, and the list passed in is not read here.
 */
package core.novel.app.reader.catalog;

import com.fenrivel.novel.reader.widget.ReaderViewLayout;

import java.util.List;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.model.ChapterItem;

/** A new catalog refreshes the catalog drawer's head and list. */
public final class CatalogUpdateListener implements ReaderClient.IndexListener {
    private final ReaderViewLayout layout;

    public CatalogUpdateListener(ReaderViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCatalogChanged(List<ChapterItem> catalog) {
        layout.refreshTitle();
    }
}
