/*
 * Shows a horizontally scrolling strip of genre entries in a book-mall card, each with a cover
 * image and a name, and handles a pull-to-end gesture linked to the more button. Horizontal
 * scrolls of more than 5 pixels per event are reported to a scroll tracker obtained from
 * ServiceLocator. On bind, the holder installs the cell's item list and wires the more button
 * click, then replaces its divider decoration. The inner adapter binds one click target and one
 * exposure report per genre, using the outer holder's current boundData. When the item list is
 * null, the bind changes nothing beyond the pull reset.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.R;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.bookmall.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;
import com.fenrivel.novel.widget.recycler.pull.RippleEmptyHolder;

import core.tools.view.helper.FieldUtils;
import core.shared.base.image.ImageUtils;
import app.core.novel.bookmall.model.cell.BookMallData;
import core.shared.main.mall.ui.genre.item.TagSpanBuilder;
import core.shared.main.mall.ui.genre.data.GenreCell;
import core.shared.main.mall.ui.card.pull.RecyclerPullToEndListener;
import services.ServiceLocator;

import java.util.List;

public final class GenreListHolder extends BookMallHolder<GenreListHolder.GenreCellData> {

    public final RecyclerView bookRecyclerView = (RecyclerView) this.itemView.findViewById(R.id.book_recycler_view);
    public final HorizonListAdapter adapter = new HorizonListAdapter();
    public final DragToEndRecyclerView pullRecyclerView = (DragToEndRecyclerView) this.itemView.findViewById(R.id.pull_recycler_view);

    public GenreListHolder(ViewGroup parent) {
        super(R.layout.item_genre_list, parent);
        Context context = getContext();
        // Horizontal and not reversed; the 10.0F and 0 arguments are passed through unchanged to
        // SlowScrollLinearLayoutManager.
        this.bookRecyclerView.setLayoutManager(new SlowScrollLinearLayoutManager(context, RecyclerView.HORIZONTAL, false, null, 10.0F, 0));
        this.bookRecyclerView.setAdapter(this.adapter);
        this.bookRecyclerView.setNestedScrollingEnabled(false);
        this.bookRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a horizontal step larger than 5 pixels in either direction counts as a user
                // scroll; for example, dx = -8 is reported and dx = 3 is not.
                if (Math.abs(dx) > 5) {
                    ServiceLocator.INSTANCE.getService(IUg.class).getScrollTracker().onUserScroll();
                }
            }
        });
        Context context1 = getContext();
        View view = getMoreButton();
        this.pullRecyclerView.setPullToEndListener(new RecyclerPullToEndListener(context1, parent, view, this));
    }

    @Override
    public void bindData(GenreCellData data, int position) {
        super.bindData(data, position);
        // The pull state is reset even when the item list turns out to be null.
        this.pullRecyclerView.resetPull();

        List<TagSpanBuilder> bookList = data.itemList;
        // With a null list, the adapter keeps its previous items, the more button keeps its
        // previous click binding and the old decoration stays in place.
        if (bookList != null) {
            this.adapter.setDataList(bookList);
            BookMallData bookMallData = (BookMallData) this.boundData;
            // Binds the more button with an empty title and the "more" and "see_more" labels for
            // the card as a whole.
            BookMallHolder.bindCoverClick$default(this, "", bookMallData, getMoreButton(), "more", null, "see_more", null, 80, null);
            // The old decoration must be removed before a new one is added, or the dividers would
            // pile up with each rebind.
            RecyclerView.ItemDecoration decoration = this.itemDecoration;
            if (decoration != null) {
                this.bookRecyclerView.removeItemDecoration(decoration);
            }
            DividerItemDecorationFixed newDecoration = new DividerItemDecorationFixed(getContext(), 0);
            newDecoration.divider = ContextCompat.getDrawable(getContext(), R.drawable.divider_vertical);
            newDecoration.setStartDivider(ContextCompat.getDrawable(getContext(), R.drawable.divider_horizontal));
            // An end divider drawable is set, but it is never drawn because showEndDivider is
            // false just below.
            newDecoration.setEndDivider(ContextCompat.getDrawable(getContext(), R.drawable.divider_vertical));
            newDecoration.showStartDivider = true;
            newDecoration.showEndDivider = false;
            this.itemDecoration = newDecoration;
            this.bookRecyclerView.addItemDecoration(newDecoration);
        }
    }

    @Override
    public String getModuleType() {
        return "classify";
    }

    @Override
    public float getTopPadding() {
        return 4.0f;
    }

    public static final class GenreCellData extends GenreCell {
        public GenreCellData(CellViewData cell) {
            super(cell);
        }
    }

    public final class HorizonListAdapter extends HorizonDragRvAdapter {
        public HorizonListAdapter() {
            super(false, 1);
        }

        @Override
        public AbsEmptyHolder onCreateEmptyHolder(ViewGroup viewGroup) {
            // Supplies the adapter's empty-state holder, a RippleEmptyHolder built from the
            // book-mall empty layout.
            return new RippleEmptyHolder(viewGroup, null, R.layout.item_bookmall_empty_layout, 2);
        }

        @Override
        public AbsNormalHolder<TagSpanBuilder> onCreateNormalHolder(ViewGroup viewGroup, int i) {
            View view = FieldUtils.inflate(viewGroup, "parent", R.layout.item_genre_list_book_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindNormalHolder(AbsNormalHolder absNormalHolder, int i, Object obj) {
            // Items are cast to TagSpanBuilder; the list given to setDataList must contain only
            // that type.
            TagSpanBuilder data = (TagSpanBuilder) obj;
            super.onBindNormalHolder(absNormalHolder, i, data);
            GenreListHolder adapterHolder = GenreListHolder.this;
            String title = data.title;
            BookMallData cell = (BookMallData) adapterHolder.boundData;
            // Each genre's click is bound with its own title, genreId and jumpUrl under the
            // "classification" label, so a tap targets that genre and not the card.
            BookMallHolder.bindCoverClick$default(adapterHolder, title, cell, absNormalHolder.itemView, "classification", data.genreId, null, data.jumpUrl, 32, null);
            GenreListHolder bookMallHolder = GenreListHolder.this;
            BookMallData cell2 = (BookMallData) bookMallHolder.boundData;
            // Registers this genre for an exposure report on pre-draw, against the card currently
            // bound to the outer holder.
            BookMallHolder.addPreDrawExposure$default(bookMallHolder, absNormalHolder, data, cell2, i, null, 16, null);
        }

        public final class ViewHolder extends AbsNormalHolder {
            public final TextView nameView;
            public final SimpleDraweeView coverView;

            public ViewHolder(View itemView) {
                super(itemView);
                // Views are looked up once when the holder is created and reused on every bind.
                this.coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_cover);
                this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            }

            @Override
            public void onBind(int i, Object obj) {
                TagSpanBuilder item = (TagSpanBuilder) obj;
                SimpleDraweeView simpleDraweeView = this.coverView;
                // The cover is loaded from the item's coverUrl on every bind; coverView is used
                // without a null check.
                ImageUtils.loadImage(simpleDraweeView, item.coverUrl);
                TextView textView = this.nameView;
                // The name is set only when the layout actually contains the name view.
                if (textView != null) {
                    textView.setText(item.name);
                }
            }
        }
    }
}
