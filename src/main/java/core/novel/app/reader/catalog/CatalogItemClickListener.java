/*
 * Turns a tap on a catalog row into a jump: the row's ChapterItem goes to the reader's frame
 * controller, and then the drawer holding the catalog is shut.
 */
package core.novel.app.reader.catalog;

import android.view.View;
import android.widget.AdapterView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrivel.novel.reader.widget.ReaderViewLayout;

import core.engine.reader.lib.model.ChapterItem;
import e.books.reading.apps.R;

/** A chapter tapped in the catalog opens at its first page, and the catalog closes. */
public final class CatalogItemClickListener implements AdapterView.OnItemClickListener {
    private final ReaderViewLayout layout;

    public CatalogItemClickListener(ReaderViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be ChapterItem objects, because any other type makes this cast
        // throw.
        ChapterItem item = (ChapterItem) parent.getItemAtPosition(position);
        layout.getReaderClient().getFrameController().openChapter(item.chapterId, 0);
        ((DrawerLayout) layout.findViewById(R.id.drawer_layout)).closeDrawers();
    }
}
