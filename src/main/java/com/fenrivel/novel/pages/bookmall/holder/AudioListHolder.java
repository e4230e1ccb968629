/*
 * Renders a horizontally scrolling row of audio books inside a book-mall card, with a pull-to-end
 * gesture tied to the card's more button. The outer holder owns the horizontal RecyclerView, its
 * adapter and the current divider decoration, and it rebuilds all three on each bind. The inner
 * Adapter creates one ViewHolder per book and reads the outer holder's boundData while binding, so
 * clicks and exposure events are reported against the card currently bound. Item views fill in
 * their name, info text and cover, and their cover is handed to an AudioCoverListener.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.R;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import core.shared.main.layout.LayoutInflaterUtils;
import core.shared.main.util.BookMallAnimUtils;
import app.core.novel.bookmall.model.cell.BookMallData;
import core.shared.main.mall.model.cell.BookCell;
import shared.core.biz.mall.model.book.BookInfo;
import core.shared.main.mall.ui.card.AudioCoverListener;
import core.shared.main.mall.ui.card.pull.RecyclerPullToEndListener;

import java.util.List;

/**
 * The type argument ties this holder to AudioCellData, so bindData receives the cell's book list
 * directly.
 */
public final class AudioListHolder extends AbsMallBookCardHolder<AudioListHolder.AudioCellData> {

    public final RecyclerView bookRecyclerView = (RecyclerView) this.itemView.findViewById(R.id.book_recycler_view);
    public final DragToEndRecyclerView pullRecyclerView = (DragToEndRecyclerView) this.itemView.findViewById(R.id.pull_recycler_view);
    public final Adapter adapter = new Adapter();

    public AudioListHolder(ViewGroup parent) {
        super(R.layout.item_audio_book_list, parent);
        Context context = getContext();
        // Lays the books out horizontally and not reversed; the remaining arguments are passed to
        // SlowScrollLinearLayoutManager as they stand.
        this.bookRecyclerView.setLayoutManager(new SlowScrollLinearLayoutManager(context, RecyclerView.HORIZONTAL, false, null, 0, 0, 56));
        this.bookRecyclerView.setAdapter(this.adapter);
        // With nested scrolling off, the inner list does not dispatch nested scroll events to the
        // enclosing scrolling parent.
        this.bookRecyclerView.setNestedScrollingEnabled(false);
        Context context1 = getContext();
        View view = getMoreButton();
        // The pull-to-end listener gets the parent list, the more button and this holder, so a
        // drag past the last book is handled together with the card's more action.
        this.pullRecyclerView.setPullToEndListener(new RecyclerPullToEndListener(context1, parent, view, this));
    }

    @Override
    public void bindData(AudioCellData data, int position) {
        super.bindData(data, position);
        List<BookInfo> bookList = data.getBookList();
        // A cell not yet shown starts at the first book; a cell already shown keeps the holder's
        // current scroll offset.
        if (!data.isShown()) {
            this.bookRecyclerView.scrollToPosition(0);
        }
        // Clears any leftover pull state from the previous bind before the new list is installed.
        this.pullRecyclerView.resetPull();
        this.adapter.setDataList(bookList);
        attachScrollListener(this.bookRecyclerView, data);

        // RecyclerView keeps every decoration that is added, so the previous one must be removed
        // first; otherwise each rebind would stack another set of dividers and widen the gaps
        // between books.
        RecyclerView.ItemDecoration decoration = this.itemDecoration;
        if (decoration != null) {
            this.bookRecyclerView.removeItemDecoration(decoration);
        }
        DividerItemDecorationFixed newDecoration = new DividerItemDecorationFixed(getContext(), 0);
        newDecoration.divider = ContextCompat.getDrawable(getContext(), R.drawable.divider_vertical);
        newDecoration.setStartDivider(ContextCompat.getDrawable(getContext(), R.drawable.divider_horizontal));
        newDecoration.setEndDivider(ContextCompat.getDrawable(getContext(), R.drawable.divider_horizontal));
        newDecoration.showStartDivider = true;
        View view = getMoreButton();
        // The trailing divider appears only when there is no visible more button; for example, a
        // VISIBLE more button gives showEndDivider = false, while a GONE or missing one gives
        // true.
        newDecoration.showEndDivider = !(view != null && view.getVisibility() == View.VISIBLE);
        // The new decoration is stored so the next bind can remove exactly this instance.
        this.itemDecoration = newDecoration;
        this.bookRecyclerView.addItemDecoration(newDecoration);
    }

    @Override
    public String getModuleType() {
        return "flip_right";
    }

    @Override
    public float getTopPadding() {
        return 28.0f;
    }

    /**
     * Adds nothing to BookCell; it gives this holder its own cell type.
     */
    public static final class AudioCellData extends BookCell {
        public AudioCellData(CellViewData cellViewData) {
            super(cellViewData);
        }
    }

    public final class Adapter extends HorizonDragRvAdapter {
        public Adapter() {
            super(false, 1);
        }

        @Override
        public AbsNormalHolder<BookInfo> onCreateNormalHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflaterUtils.inflate(viewGroup.getContext(), R.layout.item_audio_book_list_book_item, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * The item arrives as Object and is cast to BookInfo, so the list passed to setDataList
         * must hold only BookInfo items.
         */
        @Override
        public void onBindNormalHolder(AbsNormalHolder absNormalHolder, int i, Object obj) {
            BookInfo data = (BookInfo) obj;
            super.onBindNormalHolder(absNormalHolder, i, data);
            AudioListHolder audioListHolder = AudioListHolder.this;
            View view = absNormalHolder.itemView;
            // boundData is read at bind time, so click and exposure reporting use whichever card
            // this outer holder is bound to at that moment, together with the adapter's full data
            // list.
            BookMallData bookMallData = (BookMallData) AudioListHolder.this.boundData;
            BookMallHolder.setCellClickListener$default(audioListHolder, view, data, bookMallData, i, getDataList(), null, null, null, null, 480, null);
            AudioListHolder audioListHolder2 = AudioListHolder.this;
            BookMallData b = (BookMallData) audioListHolder2.boundData;
            // Registers an exposure report for this book and position, triggered from a pre-draw
            // pass.
            BookMallHolder.addPreDrawExposure$default(audioListHolder2, absNormalHolder, data, b, i, null, 16, null);
        }

        public final class ViewHolder extends AbsNormalHolder {
            /**
             * Each view is looked up on the first getValue call and cached after that, so item
             * views that are never touched are never searched for.
             */
            public final kotlin.Lazy coverView = BookMallAnimUtils.lazy(() -> {
                return itemView.findViewById(2131362439);
            });
            public final kotlin.Lazy bookNameView = BookMallAnimUtils.lazy(() -> {
                return itemView.findViewById(R.id.tv_book_name);
            });
            public final kotlin.Lazy bookInfoView = BookMallAnimUtils.lazy(() -> {
                return itemView.findViewById(R.id.tv_book_info);
            });
            public final kotlin.Lazy backgroundView = BookMallAnimUtils.lazy(() -> {
                return itemView.findViewById(R.id.ll_cover);
            });

            public ViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void onBind(int i, Object obj) {
                BookInfo bookInfo = (BookInfo) obj;
                TextView bookNameTv = (TextView) this.bookNameView.getValue();

                bookNameTv.setText(bookInfo.bookName);
                TextView bookInfoTv = (TextView) this.bookInfoView.getValue();
                bookInfoTv.setText(bookInfo.infoText);
                ((View) this.backgroundView.getValue()).setBackgroundColor(Color.parseColor("#0A000000"));

                AudioListHolder audioListHolder = AudioListHolder.this;
                BookCoverView bookCoverView = (BookCoverView) this.coverView.getValue();
                // Hands the cover view, the book and an AudioCoverListener wrapping this item
                // holder to the outer holder; the two false flags and the trailing arguments are
                // passed as they stand.
                BookMallHolder.reportModuleClick(audioListHolder, bookCoverView, bookInfo, false, false, new AudioCoverListener(this), 8, null);
            }
        }
    }
}
