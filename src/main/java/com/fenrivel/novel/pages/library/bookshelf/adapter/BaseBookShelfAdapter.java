/*
 * Keeps the shelf's list of cells. setData always ends the list with one BookshelfItem whose item
 * is null, which the subclasses draw as the add tile. editMode and mode are public, and the
 * holders read them when they bind. Selection is stored on the items themselves; the adapter only
 * asks for redraws.
 */
package com.fenrivel.novel.pages.library.bookshelf.adapter;

import android.view.View;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;

import java.util.List;

import lib.novel.app.pages.library.bookshelf.model.BookshelfItem;
import shared.app.biz.book.record.BookshelfRecord;

/**
 * The shelf's cells: the user's books, then a tile that adds books. In edit mode the cells show
 * their selection; mode 0 selects for removal, 1 for download.
 */
public abstract class BaseBookShelfAdapter extends RecyclerHeaderFooterAdapter<BookshelfItem> {
    public boolean editMode;
    public int mode;

    /** Shows these books followed by the add tile. */
    public void setData(List<BookshelfItem> books, boolean editMode) {
        this.editMode = editMode;
        dataList.clear();
        if (books != null) {
            dataList.addAll(books);
        }
        // The add tile is appended even for a null or empty list, so dataList is never empty after
        // setData.
        dataList.add(new BookshelfItem(null));
        notifyDataSetChanged();
    }

    /** Whether the shelf holds no book (the add tile aside). */
    @Override
    public boolean isDataEmpty() {
        // Only the add tile holds a null item, so a list holding just that tile counts as empty.
        for (BookshelfItem item : dataList) {
            if (item.item != null) {
                return false;
            }
        }
        return true;
    }

    /** Enters or leaves edit mode; entering at a book's position selects that book. */
    public void setEditMode(boolean editMode, int mode, int position, long bookId) {
        this.editMode = editMode;
        this.mode = mode;
        // A position outside the list, or on the add tile, selects nothing; for example -1 enters
        // edit mode with no book selected.
        if (editMode && position >= 0 && position < dataList.size() && dataList.get(position).item != null) {
            dataList.get(position).setChecked(true);
        }
        notifyDataSetChanged();
    }

    /** Sets the download status of these books. */
    public void updateDownloadStatus(int status, String[] bookIds) {
        for (int i = 0; i < dataList.size(); i++) {
            BookshelfRecord record = dataList.get(i).item;
            if (record == null) {
                continue;
            }
            for (String bookId : bookIds) {
                if (bookId.equals(record.bookId)) {
                    record.downloadStatus = status;
                    // dataList positions leave out the header rows, so the header count is added
                    // to reach the adapter's position.
                    notifyItemChanged(i + getHeaderCount());
                }
            }
        }
    }

    /** Redraws a tapped cell, whose selection may have changed. */
    public void onItemClicked(View itemView, int position) {
        notifyItemChanged(position);
    }
}
