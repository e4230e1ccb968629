/*
 * Shows the books of one category as rows in a list that can also have header and footer views.
 * Each row is inflated from the category book layout and bound to a cover, title, author and
 * description. A tap goes to a click listener that is given the adapter, the holder, the book and
 * its position. A book not yet marked as shown gets a pre-draw listener on its row, kept under a
 * view tag so a later bind of the same recycled row can remove it first.
 */
package com.fenrivel.novel.pages.library.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import e.books.reading.apps.R;

import kotlin.jvm.internal.Intrinsics;

import lib.novel.base.event.EventParams;
import app.novel.main.pages.bookmall.model.BookInfo;
import app.novel.main.pages.library.category.BookItemClickListener;
import app.novel.main.pages.library.category.BookPreDrawListener;

public final class CategoryBookListAdapter extends RecyclerHeaderFooterAdapter<BookInfo> {
    /**
     * Category name and event parameters come from the hosting list fragment and never change
     * after construction.
     */
    public final String categoryName;
    public final EventParams eventParams;
    /**
     * Label of the active filter; it starts as "All", and the fragment replaces it whenever its
     * filter changes, with an empty filter also mapped to "All".
     */
    public String filter;
    public CategoryBookListAdapter(String category, EventParams eventParams){
        this.categoryName = category;
        this.eventParams = eventParams;
        this.filter = "All";
    }
    @Override
    public AbsRecyclerViewHolder<BookInfo> onCreateContentViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every content row uses the same holder type, so the view type argument is ignored.
        return new BookViewHolder(viewGroup);
    }

    /**
     * Inner class, so each holder can hand its owning adapter to the click listener.
     */
    public final class BookViewHolder extends AbsRecyclerViewHolder<BookInfo> {
        public final BookCoverView coverView;
        public final TextView titleView;
        public final TextView authorView;
        public final TextView descView;

        public BookViewHolder(ViewGroup viewGroup){
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_detail_book,viewGroup,false));
            this.coverView = itemView.findViewById(R.id.cover_view);
            this.titleView = itemView.findViewById(R.id.title);
            this.authorView = itemView.findViewById(R.id.authors);
            this.descView = itemView.findViewById(R.id.desc);
        }

        @Override
        public void onBind(BookInfo data, int position) {
            // A null item binds nothing, so the row keeps whatever a previous bind put in its
            // views.
            if(data != null) {
                BookInfo info = data;
                BookCoverView coverView = this.coverView;
                Intrinsics.checkNotNullExpressionValue(coverView, "onBind$lambda$1$lambda$0");
                BookCoverView.bindData(coverView, info, new BookCoverView.Action("category", null, 2), true, null, 8, null);
                this.titleView.setText(info.title);
                this.authorView.setText(info.author);
                this.descView.setText(info.description);

                // The position is captured at bind time, so the listener sees the position this
                // row had when it was last bound.
                this.itemView.setOnClickListener(new BookItemClickListener(CategoryBookListAdapter.this, this, info, position));
                final String source = info.source;
                // Books already flagged as shown get no new pre-draw listener.
                if (!info.shown) {
                    View traceW = this.itemView;
                    // replace any pre-draw listener left from a previous bind
                    Object tag = traceW.getTag(R.id.tag_book_impress_listener);
                    if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
                        traceW.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
                    }
                    BookPreDrawListener bookPreDrawListener = new BookPreDrawListener(info, this, this, source, position);
                    // Keeping the listener in the tag is what lets the next bind of this row find
                    // and remove it.
                    traceW.setTag(R.id.tag_book_impress_listener, bookPreDrawListener);
                    traceW.getViewTreeObserver().addOnPreDrawListener(bookPreDrawListener);
                }
            }
        }
    }
}
