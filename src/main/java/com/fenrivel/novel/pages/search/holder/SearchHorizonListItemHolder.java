/*
 * Binds a search result card that shows a titled horizontal row of books, backed by an inner
 * adapter and a drag-to-end recycler whose pull is handled by DragEndListener. Binding sets the
 * title, the book list, the visibility of the more view, the title color, a tag span builder and a
 * divider decoration, each chosen by the cell's show type. Whether the recorder's scene equals the
 * default page scene decides dislike support, horizontal mode and padding. When a list change
 * leaves no books, the card removes itself from the search list. HorizonCellData turns server
 * highlight offsets into colored italic spans for the title.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.bookmall.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.pages.search.SearchRecyclerClient;
import com.fenrivel.novel.rpc.model.CellType;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.NovelCellOperationType;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.SearchHighlightItem;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import app.common.util.helper.FieldUtils;
import shared.core.biz.mall.model.book.BookInfo;
import core.shared.main.mall.model.cell.BookCell;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.main.pages.report.search.args.TagSpanBuilder;
import h.g0.b.d0.l.PageScene;
import app.novel.main.pages.search.holder.drag.DragEndListener;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SearchHorizonListItemHolder<T extends SearchHorizonListItemHolder.HorizonCellData> extends AbsSearchBookCardHolder {
    public final TextView titleView;
    public final View moreLayout;
    public final RecyclerView recyclerView;
    public final DragToEndRecyclerView horizonRecyclerView;
    public final SearchHorizonListItemHolder<T>.HorizonListAdapter adapter;
    public final DragEndListener dragEndListener;
    public final boolean showAltStyle;
    /**
     * Rebuilt on every bind; null for show types other than category and horizontal, and passed
     * into the click and pre-draw bindings of each book.
     */
    public TagSpanBuilder tagBuilder;

    @Override
    public DragToEndRecyclerView getDragRecyclerView() {
        return this.horizonRecyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public List<BookInfo> getSimilarBooks() {
        return this.adapter.getDataList();
    }

    @Override
    public void onListChanged() {
        // The cast throws if cellData is not a HorizonCellData; a null cellData passes through and
        // is handled below.
        BookCell cell = (HorizonCellData) this.cellData;
        Collection bookList;
        if (cell != null) {
            bookList = cell.getBookList();
        } else {
            bookList = null;
        }

        // Remove the whole card once no books are left in it
        if (bookList == null || bookList.isEmpty()) {
            SearchRecyclerClient client = this.recyclerClient;
            if (client != null) {
                client.removeItem(this.getAdapterPosition(), true);
            }

            // The holder is also unregistered from the listener registry in AbsMallBookCardHolder,
            // so the removed card is taken out of it.
            AbsMallBookCardHolder.Companion.removeListener(this);
        } else {
            // If books remain, only the drag-to-end state is reset.
            this.horizonRecyclerView.reset();
        }
    }

    public final void setMoreVisibility(int visibility) {
        View view = this.moreLayout;
        if (view != null) {
            view.setVisibility(visibility);
        }

    }

    @Override
    public float getDefaultPadding() {
        // A start padding of 24 is used only in the default page scene; every other scene gets 0.
        return this.isCategoryScene() ? 24.0F : 0.0F;
    }

    public final boolean isCategoryScene() {
        // True when the scene extra, read with an empty default, equals the default page scene's
        // string; this single check drives dislike support, horizontal mode and padding.
        return Objects.equals(this.getRecorder().getExtra("scene", ""),
                PageScene.PAGE_DEFAULT.getScene());
    }

    @Override
    public void onCellChanged(BookMallData cell) {
        HorizonCellData horizonCell = (HorizonCellData) cell;
        if (this.isCategoryScene() && horizonCell.isFrontCategory) {
            IDistributionFlavorConfig.Companion.instance.isCategoryFilterEnable();
        }

    }

    @Override
    public boolean isHorizontal() {
        return this.isCategoryScene();
    }

    @Override
    public void onPageChanged(PageScene lastPage, PageScene currentPage) {
        // Padding is recomputed from the current scene on every page change, so a scene change
        // updates it without a rebind.
        this.setItemPadding(this.getDefaultPadding(), true);
        this.setItemPadding(0.0F, false);
    }

    public SearchHorizonListItemHolder(ViewGroup parent, boolean showAltStyle) {
        super(2131558650, parent);
        this.showAltStyle = showAltStyle;
        this.titleView = (TextView) this.itemView.findViewById(2131364684);
        this.moreLayout = this.itemView.findViewById(2131363390);
        this.recyclerView = (RecyclerView) this.itemView.findViewById(2131363981);
        this.horizonRecyclerView = (DragToEndRecyclerView) this.itemView.findViewById(2131362833);
        this.adapter = new HorizonListAdapter();
        Context context = this.getContext();
        Context scrollContext = this.getContext();
        // A horizontal, non-reversed linear layout manager with slow scrolling feeds the inner
        // book row.
        SlowScrollLinearLayoutManager layoutManager = new SlowScrollLinearLayoutManager(context, 0, false,
                new AbsSearchBookCardHolder$getSlowScrollLinearLayoutManager$1(scrollContext), 0.0F, 0, 48);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // The drag listener gets the parent, the more view and this holder; whether it enables
        // pull-to-end later also decides the end divider.
        this.dragEndListener = new DragEndListener(parent, this.moreLayout, this);
        this.horizonRecyclerView.setPullToEndListener(this.dragEndListener);
    }

    // The base classes bind through their own parameter types; route those calls to the typed overload
    @Override
    public void bindData(BookCell cell, int position) {
        // Each overload casts to HorizonCellData and throws ClassCastException for any other type.
        bindData((T) (HorizonCellData) cell, position);
    }

    @Override
    public void bindData(Object data, int position) {
        bindData((T) (HorizonCellData) data, position);
    }

    @Override
    public void bindData(BookMallData data, int position) {
        bindData((T) (HorizonCellData) data, position);
    }

    public void bindData(T data, int position) {
        super.bindData(data, position);
        // Drag state is reset on every bind because the holder is reused for different cells.
        this.horizonRecyclerView.reset();
        // Dislike is allowed only in the default page scene; the dislike methods of
        // HorizonCellData read this flag.
        data.allowDislike = this.isCategoryScene();
        List<BookInfo> books = data.getBookList();
        // The list scrolls back to the start only while the data is not yet marked shown, so a
        // card that was already shown keeps its scroll position.
        if (!data.isShown()) {
            this.recyclerView.scrollToPosition(0);
        }
        TextView titleText = this.titleView;
        HorizonCellData.HighlightTitle highlight = data.highlight;
        CharSequence title;
        // Falls back to the plain cell name when there is no highlight or when it produced no
        // span.
        if (highlight == null || (title = highlight.spannableText) == null) {
            title = data.getCellName();
        }

        titleText.setText(title);
        this.adapter.setDataList(books);
        // The more view can appear only for the category, similar-book and horizontal types, and
        // only when the operation type is MORE. Example: a horizontal cell with MORE shows it,
        // while any other type hides it whatever its operation type.
        if (data.getCellType() != NovelShowType.WD_SEARCH_CATEGORY.getValue() &&
                data.getCellType() != NovelShowType.WD_SEARCH_SIMILAR_BOOK.getValue() &&
                data.getCellType() != NovelShowType.WD_HORIZONTAL.getValue()) {
            this.setMoreVisibility(View.GONE);
        } else {
            if (data.getCellOperationType() == NovelCellOperationType.MORE.getValue()) {
                this.setMoreVisibility(View.VISIBLE);
            } else {
                this.setMoreVisibility(View.GONE);
            }
        }

        if (data.getCellType() == NovelShowType.WD_SEARCH_CATEGORY.getValue()) {
            this.titleView.setTextColor(ContextCompat.getColor(this.getContext(), com.bytedance.baselib.R.color.color_main));
        } else {
            this.titleView.setTextColor(ContextCompat.getColor(this.getContext(), com.bytedance.baselib.R.color.black_text));
        }

        TagSpanBuilder builder;
        // Only category and horizontal cells get a tag builder, with a null query or subtitle
        // replaced by an empty string; similar-book cells still get a cell click listener but with
        // a null builder.
        create: {
            if (data.getCellType() == NovelShowType.WD_SEARCH_CATEGORY.getValue() || data.getCellType() == NovelShowType.WD_HORIZONTAL.getValue()) {
                TagSpanBuilder newBuilder = new TagSpanBuilder(false, 1);
                String value = data.query;
                if (value == null) {
                    value = "";
                }

                newBuilder.setQuery(value);
                value = data.subtitle;
                if (value == null) {
                    value = "";
                }

                newBuilder.setSubtitle(value);
                builder = newBuilder;
                break create;
            }

            builder = null;
        }

        this.tagBuilder = builder;
        if (data.getCellType() == NovelShowType.WD_SEARCH_CATEGORY.getValue() ||
                data.getCellType() == NovelShowType.WD_SEARCH_SIMILAR_BOOK.getValue() ||
                data.getCellType() == NovelShowType.WD_HORIZONTAL.getValue()) {
            String url = data.getUrl();
            Object bound = this.boundData;
            View more = this.moreLayout;
            this.bindCellClickListener(url, (BookMallData) bound, more, this.tagBuilder);
        }
        // The previous decoration is removed first; otherwise each rebind would stack another set
        // of dividers.
        RecyclerView.ItemDecoration oldDecoration = this.itemDecoration;
        if (oldDecoration != null) {
            this.recyclerView.removeItemDecoration(oldDecoration);
        }

        DividerItemDecorationFixed decoration = new DividerItemDecorationFixed(this.getContext(), 0);
        decoration.dividerDrawable = ContextCompat.getDrawable(this.getContext(), 2131231873);
        decoration.setStartDrawable(ContextCompat.getDrawable(this.getContext(), 2131231873));
        decoration.setEndDrawable(ContextCompat.getDrawable(this.getContext(), 2131231873));
        decoration.showStart = true;
        // The end divider is drawn only when pull-to-end is disabled.
        decoration.showEnd = !this.dragEndListener.isPullEnabled(false);
        this.itemDecoration = decoration;
        this.recyclerView.addItemDecoration(this.itemDecoration);
    }

    /**
     * Adds a query, subtitle and title highlight to a book cell, and gates all dislike handling on
     * allowDislike, which is false until the holder binds it.
     */
    public static class HorizonCellData extends BookCell {
        public String query;
        public String subtitle;
        public HighlightTitle highlight;
        public boolean allowDislike;
        public final boolean isFrontCategory;

        @Override
        public boolean needFilterDislikeBooks() {
            return this.allowDislike;
        }

        @Override
        public boolean supportDislike() {
            return this.allowDislike;
        }

        @Override
        public GetCellChangeRequest getCellChangeRequest() {
            // Each call returns a new, empty request.
            return new GetCellChangeRequest();
        }

        @Override
        public boolean onBookDislikeRealHandle$app_fizzoOfficialRelease(String bookId) {
            if (!this.allowDislike) {
                return false;
            } else {
                return super.onBookDislikeRealHandle$app_fizzoOfficialRelease(bookId);
            }
        }

        public HorizonCellData(CellViewData cell) {
            super(cell);
            // isFrontCategory is fixed when the cell is constructed from its server type.
            this.isFrontCategory = cell.cellType == CellType.SEARCH_FRONT_CATEGORY;
        }

        /**
         * A missing highlight map leaves the current highlight as it is, while a map without a
         * cell_name entry clears it to null.
         */
        public final void setSearchHighlight(CellViewData cell) {
            Map<String, SearchHighlightItem> highlights = cell.searchHighLight;
            if (highlights != null) {
                SearchHighlightItem item = highlights.get("cell_name");
                HighlightTitle title;
                if (item != null) {
                    title = new HighlightTitle(item);
                } else {
                    title = null;
                }

                this.highlight = title;
            }
        }

        public static final class HighlightTitle {
            public String text;
            public SpannableString spannableText;
            public List<? extends List<Long>> highLightPositions;

            public HighlightTitle(SearchHighlightItem searchHighlightItem) {
                String highlightText = searchHighlightItem.text;
                this.text = highlightText;
                List<List<Long>> positions = searchHighlightItem.highLightPosition;
                this.highLightPositions = positions;
                SpannableString spannable;
                // An empty text or null positions produce no span, which makes the holder fall
                // back to the cell name.
                if (!TextUtils.isEmpty(highlightText) && positions != null) {
                    spannable = new SpannableString(highlightText);
                    // Each entry holds a start offset and a length
                    for (List<Long> range : positions) {
                        // Entries with fewer than two numbers are skipped, and any numbers after
                        // the second are ignored.
                        if (range.size() >= 2) {
                            long start = range.get(0).longValue();
                            long end = range.get(1).longValue() + start;
                            // Out-of-range or empty ranges are skipped. Example: for the text
                            // abcdef, the entry [2, 3] gives start 2 and end 5 and styles offsets
                            // 2 to 4, [4, 5] gives end 9, which is past length 6, and is skipped,
                            // and [1, 0] is empty and is skipped.
                            if (0L <= start && start < end && end <= spannable.length()) {
                                ForegroundColorSpan colorSpan =
                                        new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(),
                                                com.bytedance.baselib.R.color.color_main));
                                int startIndex = (int) start;
                                int endIndex = (int) end;
                                spannable.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Both spans cover the same range; style 2 is Typeface.ITALIC.
                                spannable.setSpan(new StyleSpan(2), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                } else {
                    spannable = null;
                }

                this.spannableText = spannable;
            }
        }
    }

    public static final class HorizonCellDataCompat extends HorizonCellData {
        public HorizonCellDataCompat(CellViewData cell) {
            super(cell);
        }
    }

    /**
     * Inner adapter that reads the outer holder's showAltStyle, bound data and tag builder each
     * time it creates or binds a book item.
     */
    public final class HorizonListAdapter extends HorizonDragRvAdapter {
        @Override
        public HorizonDragRvAdapter.AbsNormalHolder<BookInfo> createNormalHolder(ViewGroup parent, int viewType) {
            // The book item layout depends on showAltStyle.
            View view = FieldUtils.inflate(parent, showAltStyle ? 2131558797 : 2131558796, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void bindNormalHolder(HorizonDragRvAdapter.AbsNormalHolder holder, int position, Object item) {
            BookInfo data = (BookInfo) item;
            super.bindNormalHolder(holder, position, data);
            BaseSearchHolder searchHolder = SearchHorizonListItemHolder.this;
            View itemView = holder.itemView;
            Object bound = SearchHorizonListItemHolder.this.boundData;
            BookMallData cell = (BookMallData) bound;
            List books = this.getDataList();
            TagSpanBuilder builder = SearchHorizonListItemHolder.this.tagBuilder;
            // Rank is 1-based, so the first book reports rank 1.
            int rank = position + 1;
            // Click handling and the pre-draw listener both receive the same book, cell, rank and
            // tag builder.
            searchHolder.bindItemClick(itemView, data, cell, rank, books, builder);
            SearchHorizonListItemHolder<T> outer = SearchHorizonListItemHolder.this;
            Object boundAgain = outer.boundData;
            ((BaseSearchHolder) outer).bindPreDrawListener(holder, data, (BookMallData) boundAgain, rank,
                    SearchHorizonListItemHolder.this.getSearchType(), SearchHorizonListItemHolder.this.tagBuilder);
        }

        public HorizonListAdapter() {
            super(false, 1);
        }

        public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder {
            public final TextView titleView;
            public final BookCoverView coverView;
            public final TextView authorView;

            @Override
            public void onBind(int position, Object item) {
                BookInfo data = (BookInfo) item;
                // Each view is looked up by id and may be absent from the inflated layout, so each
                // one is null-checked.
                if (this.titleView != null) {
                    this.titleView.setText(data.bookName);
                }

                if (this.coverView != null) {
                    BaseSearchHolder.bindCover(SearchHorizonListItemHolder.this, this.coverView, data, true, false, null, 24, null);
                    this.coverView.showTag(data.getTagType(), false, data.tagText);
                }

                if (this.authorView != null) {
                    this.authorView.setText(data.author);
                }

            }

            public ViewHolder(View itemView) {
                super(itemView);
                this.titleView = (TextView) itemView.findViewById(2131364476);
                this.coverView = (BookCoverView) itemView.findViewById(2131362439);
                this.authorView = (TextView) itemView.findViewById(2131364474);
            }
        }
    }
}
