/*
 * Each tap flips the reader setting for descending catalog order, and then the layout refreshes so
 * the drawer shows the new order.
 */
package core.novel.app.reader.catalog;

import android.view.View;

import com.fenrivel.novel.reader.widget.ReaderViewLayout;

import core.engine.reader.lib.ReaderClient;

/** The sort button turns the catalog's order around. */
public final class ChapterSortClickListener implements View.OnClickListener {
    private final ReaderViewLayout layout;
    private final ReaderClient client;

    public ChapterSortClickListener(ReaderViewLayout layout, ReaderClient client) {
        this.layout = layout;
        this.client = client;
    }

    @Override
    public void onClick(View v) {
        ReaderClient.Settings config = client.getReaderConfig();
        // This reads the flag and writes back its opposite, so two taps restore the order the
        // catalog started with.
        config.setCatalogDesc(!config.isCatalogDesc());
        layout.refreshTitle();
    }
}
