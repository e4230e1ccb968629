/*
 * Shows attributed books as recycler rows with a cover, a name and a read count, and reports each
 * book's exposure once. The adapter creates one UgBookItemHolder per row. The holder looks up its
 * three views at construction and fills them in onBind. Exposure is checked at the row's next draw
 * rather than at bind time, and the shown flag lives on the ItemDataModel itself, so a rebound or
 * recycled row does not report the same book again.
 */
package com.fenrivel.novel.pages.bookmall.attribution.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.novel.R;

import core.app.base.util.ImageLoader;
import core.app.novel.bookmall.attribution.manager.UgBookReporter;
import core.app.novel.bookmall.data.model.ItemDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class UgBookListAdapter extends RecyclerHeaderFooterAdapter<ItemDataModel> {
    @Override
    public AbsRecyclerViewHolder<ItemDataModel> onCreateItemHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new UgBookItemHolder(viewGroup);
    }

    public static final class UgBookItemHolder extends AbsRecyclerViewHolder<ItemDataModel> {
        public final SimpleDraweeView coverImage;
        public final TextView nameView;
        public final TextView viewsView;

        public UgBookItemHolder(ViewGroup viewGroup) {
            // Inflates the row layout from the parent's context without attaching it, so the
            // parent still supplies the layout params.
            super(LayoutInflater.from((viewGroup != null ? viewGroup.getContext() : null)).inflate(2131427501, viewGroup, false));
            View findViewById = this.itemView.findViewById(R.id.book_cover_image);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.book_cover_image)");
            this.coverImage = (SimpleDraweeView) findViewById;
            View findViewById2 = this.itemView.findViewById(R.id.tv_book_name);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_book_name)");
            this.nameView = (TextView) findViewById2;
            View findViewById3 = this.itemView.findViewById(R.id.tv_views);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_views)");
            this.viewsView = (TextView) findViewById3;
        }

        @Override
        public void onBind(final ItemDataModel item, int i) {
            super.onBind(item, i);
            // A null item leaves the views holding whatever was bound before and adds no draw
            // listener.
            if (item != null) {
                ImageLoader.load(this.coverImage, item.getThumbUrl());
                this.nameView.setText(item.getBookName());
                this.viewsView.setText(item.getReadCount());
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                // A listener is added on each bind and removes itself after its first pre-draw. If
                // a row is bound twice before drawing, both listeners run, but the shown flag
                // keeps the report to one.
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // report the book once if it is visible at its first draw, then stop listening
                        if (!item.isShown() && itemView.getGlobalVisibleRect(new Rect())) {
                            UgBookReporter.INSTANCE.reportBookShow(item.getBookId());
                            item.setShown(true);
                        }
                        View view = itemView;
                        Intrinsics.checkNotNullExpressionValue(view, "itemView");
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Returning true lets the current draw go ahead; the listener only
                        // observes the frame.
                        return true;
                    }
                });
            }
        }
    }
}
