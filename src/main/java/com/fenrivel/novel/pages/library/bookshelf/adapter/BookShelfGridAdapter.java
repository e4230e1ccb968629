/*
 * Draws the shelf as a grid. Each holder fixes its cover height to the value given at
 * construction. It then binds either a book or the trailing add tile. Edit mode from the base
 * class shows check marks on books and dims the add tile.
 */
package com.fenrivel.novel.pages.library.bookshelf.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import java.util.List;

import e.books.reading.apps.R;
import lib.novel.app.pages.library.bookshelf.model.BookshelfItem;
import shared.app.biz.book.record.BookshelfRecord;

/** The shelf as a grid of covers of the given height, each with its book's name. */
public final class BookShelfGridAdapter extends BaseBookShelfAdapter {
    private final int itemHeight;

    public BookShelfGridAdapter(List<BookshelfItem> books, int itemHeight) {
        this.itemHeight = itemHeight;
        // setData appends the add tile, so even a null list shows one cell.
        setData(books, false);
    }

    @Override
    public AbsRecyclerViewHolder<BookshelfItem> onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new GridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bookshelf_grid_item, parent, false));
    }

    final class GridHolder extends AbsRecyclerViewHolder<BookshelfItem> {
        final ImageView coverView;
        final TextView nameView;
        final ImageView checkView;
        final TextView addView;

        GridHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_shelf_cover);
            nameView = itemView.findViewById(R.id.tv_shelf_book_name);
            checkView = itemView.findViewById(R.id.iv_shelf_check);
            addView = itemView.findViewById(R.id.tv_shelf_add);
            ViewGroup.LayoutParams params = coverView.getLayoutParams();
            // The height is set once, when the holder is made, not on each bind, so every cover in
            // the grid has the same height.
            params.height = itemHeight;
            coverView.setLayoutParams(params);
        }

        @Override
        public void onBind(BookshelfItem data, int position) {
            BookshelfRecord book = data.item;
            // A null item marks the add tile: it shows no name and no check, and is dimmed to 30%
            // while editing.
            if (book == null) {
                nameView.setText(null);
                addView.setVisibility(View.VISIBLE);
                checkView.setVisibility(View.GONE);
                itemView.setAlpha(editMode ? 0.3f : 1f);
                return;
            }
            // Holders are reused, so the alpha and the add label are reset here in case this
            // holder last showed the add tile.
            itemView.setAlpha(1f);
            addView.setVisibility(View.GONE);
            // A book without a name shows its id instead.
            nameView.setText(book.bookName != null ? book.bookName : book.bookId);
            checkView.setVisibility(editMode ? View.VISIBLE : View.GONE);
            checkView.setSelected(data.isChecked());
        }
    }
}
