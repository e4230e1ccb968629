/*
 * Shows the hot-search card: a title above a horizontally paged row of rank lists, where each page
 * shows up to five words. HotRankData sorts the cell's hot words into a special list (tag type
 * "2", list type 8) and a normal list (tag type "1", list type 1), and drops words with any other
 * tag. bind hands that data to the inner HotRankAdapter. The adapter inflates one RankItemHolder
 * per list and fills its five IndexHolder slots in order. The constructor reads an A/B config once
 * to choose the small or regular style, which then sets padding, page spacing, item layout and
 * label color.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.layoutmanager.HorizontalPagerLayoutManager;
import com.fenrivel.baselib.adapter.recycler.layoutmanager.PagerLayoutManager;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.HotSearchData;

import lib.novel.biz.config.ABTestManager;
import app.novel.business.config.ab.search.SearchDefaultPageOptV464Model;
import app.core.novel.bookmall.model.book.BookBase;
import app.core.novel.bookmall.model.cell.BookMallData;
import h.g0.b.d0.l.HotTrendListener;
import app.novel.business.pages.search.hotrank.RankItemClickListener;
import app.novel.business.pages.search.hotrank.RankPageChangeListener;
import app.novel.biz.util.BookMallAnimUtils;
import app.common.view.ext.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

/**
 * 热搜榜 holder
 */
public final class SearchHotRankHolder extends BaseSearchHolder<SearchHotRankHolder.HotRankData> {

    public final HotTrendListener listener;
    /**
     * Looked up with findViewById on first use, so the search runs once per holder rather than on
     * every bind.
     */
    public final Lazy titleView$delegate;
    public final SearchHotRankHolder.HotRankAdapter adapter;
    /**
     * True when the config's style type equals 1; it is read only in the constructor, so it stays
     * fixed for the holder's whole life.
     */
    public final boolean useSmallStyle;
    public final RecyclerView recyclerView;
    /**
     * Set to -1 at the end of the constructor.
     */
    public long lastPosition;
    /**
     * bind resets this to 0, so a rebound card starts again at the first page index.
     */
    public int pageIndex;

    @Override
    public float getDefaultPadding() {
        // Padding follows the style chosen in the constructor: 16 for the small style and 24
        // otherwise.
        return useSmallStyle ? 16.0F : 24.0F;
    }

    @Override
    public void bind(SearchHotRankHolder.HotRankData data, int position) {
        // The base class binds first; after that the title and the adapter are refreshed.
        super.bind(data, position);
        ((TextView) titleView$delegate.getValue()).setText(data.getCellName());
        SearchHotRankHolder.HotRankAdapter hotRankAdapter = adapter;
        // The adapter has no data until this assignment, so before the first bind getItemCount
        // returns 0; notifyDataSetChanged then rebinds both pages.
        hotRankAdapter.data = data;
        hotRankAdapter.notifyDataSetChanged();
        // A new data set always starts at the first page index.
        pageIndex = 0;
    }

    public SearchHotRankHolder(ViewGroup group, HotTrendListener listener) {
        super(2131558651, group);
        this.listener = listener;
        titleView$delegate = BookMallAnimUtils.lazy(() -> (TextView) itemView.findViewById(2131364684));
        adapter = new SearchHotRankHolder.HotRankAdapter();
        // The config is read once per holder, with a fresh default model passed as the fallback
        // value.
        Object config = ABTestManager.getValue("search_default_page_opt_v464", new SearchDefaultPageOptV464Model());
        boolean smallStyle = ((SearchDefaultPageOptV464Model) config).getStyleType() == 1;
        useSmallStyle = smallStyle;
        recyclerView = (RecyclerView) itemView.findViewById(com.bytedance.baselib.R.id.recycler_view);
        // With nested scrolling off, the horizontal pager does not pass its scroll on to the outer
        // search list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        Context context = getContext();
        // The gap between pages is 12 dp in the small style and 16 dp otherwise, converted to
        // pixels before it reaches the layout manager.
        float spacing = smallStyle ? 12 : 16;
        int spacingPx = ViewUtils.dp2px(BaseApplication.getContext(), spacing);
        PagerLayoutManager manager = new HorizontalPagerLayoutManager(context, 0.5F, spacingPx, 1, false, 16);
        // The page-change listener is attached before the manager is set on the RecyclerView and
        // receives this holder.
        manager.pageChangeListener = new RankPageChangeListener(this);
        recyclerView.setLayoutManager(manager);
        lastPosition = -1L;
    }

    // 整体热搜榜的数据
    public static final class HotRankData extends BookMallData {

        // 热搜榜数据
        public final SearchHotRankHolder.RankList specialList = new SearchHotRankHolder.RankList(8);
        // 普通榜单
        public final SearchHotRankHolder.RankList normalList = new SearchHotRankHolder.RankList(1);
        /**
         * The order is fixed: the special list is adapter position 0 and the normal list is
         * position 1, so the card always has two pages, even when a list is empty.
         */
        public final List<SearchHotRankHolder.RankList> allLists = CollectionsKt.listOf(specialList, normalList);

        public HotRankData(CellViewData cell) {
            super(cell);
            // A null word list leaves both lists empty. Words keep the server's order, and that
            // order decides which slot, and so which rank number, each word gets.
            Iterable hotSearchWord = cell.hotSearchWord;
            if (hotSearchWord != null) {
                for (HotSearchData word : (Iterable<HotSearchData>) hotSearchWord) {
                    // Objects.equals means a null tagType matches neither value, so that word is
                    // skipped.
                    if (Objects.equals(word.tagType, "2")) {
                        this.specialList.add(new SearchHotRankHolder.HotWordItem(8, word));
                    } else if (Objects.equals(word.tagType, "1")) {
                        this.normalList.add(new SearchHotRankHolder.HotWordItem(1, word));
                    }
                }
            }
        }
    }

    /**
     * Pairs one hot word with the list type it was sorted into; the word may be null, and the bind
     * step checks for that.
     */
    public static final class HotWordItem extends BookBase {
        public final int type;
        public final HotSearchData word;

        public HotWordItem(int type, HotSearchData word) {
            this.type = type;
            this.word = word;
        }
    }

    // 榜单数据，里面是词条列表，但是多一个榜单类型
    public static final class RankList extends ArrayList<SearchHotRankHolder.HotWordItem> {
        /**
         * 8 marks the special list and 1 the normal one; onBindViewHolder picks label text, color
         * and background by testing for 8.
         */
        public final int listType;

        public RankList(int listType) {
            this.listType = listType;
        }
    }

    // 适配器
    public final class HotRankAdapter extends RecyclerView.Adapter {
        public SearchHotRankHolder.HotRankData data;

        @Override
        public int getItemCount() {
            SearchHotRankHolder.HotRankData model = this.data;
            if (model != null) {
                List<SearchHotRankHolder.RankList> lists = model.allLists;
                if (lists != null) {
                    return lists.size();
                }
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            SearchHotRankHolder holder = SearchHotRankHolder.this;
            View view = LayoutInflater.from(holder.getContext())
                    .inflate(useSmallStyle ? 2131558653 : 2131558652, viewGroup, false);
            return holder.new RankItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SearchHotRankHolder.RankItemHolder itemHolder = (SearchHotRankHolder.RankItemHolder) holder;
            SearchHotRankHolder.HotRankData model = this.data;
            if (model != null) {
                // getOrNull returns null for a position past the end of the list, and in that case
                // nothing on the page is rebound.
                SearchHotRankHolder.RankList rankList = CollectionsKt.getOrNull(model.allLists, position);
                if (rankList != null) {
                    boolean isSpecial = rankList.listType == 8;

                    ((TextView) itemHolder.labelView$delegate.getValue())
                            .setText(SearchHotRankHolder.this.getContext().getString(isSpecial ? 2131889544 : 2131889545));
                    ((TextView) itemHolder.labelView$delegate.getValue())
                            .setTextColor(ContextCompat.getColor(SearchHotRankHolder.this.getContext(),
                                    useSmallStyle ? 2131100773 : isSpecial ? 2131099981 : 2131099982));
                    // In the small style both lists share one label color; otherwise the label
                    // color and this background both depend on whether the list is special.
                    itemHolder.container.setBackgroundResource(isSpecial ? 2131231644 : 2131231645);
                    View container = itemHolder.container;
                    ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                    ViewGroup.MarginLayoutParams params;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        params = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        params = null;
                    }

                    if (params != null) {
                        // Only the last page gets a 20 dp end margin; every other page gets 0. The
                        // margin is set on each bind because a recycled view keeps its old params.
                        // With two lists, position 1 gets 20 dp and position 0 gets 0.
                        params.setMarginEnd(position == model.allLists.size() - 1
                                ? ViewUtils.dp2px(BaseApplication.getContext(), 20) : 0);
                        container.setLayoutParams(params);
                    }

                    Iterator iterator = ((List) itemHolder.indexHolders$delegate.getValue()).iterator();

                    // index counts the slots from 0 while the iterator yields them, so slot i
                    // shows list entry i. A list of seven shows only its first five; a list of two
                    // hides slots 3 to 5.
                    for (int index = 0; iterator.hasNext(); ++index) {
                        SearchHotRankHolder.IndexHolder indexHolder = (SearchHotRankHolder.IndexHolder) iterator.next();
                        int listType = rankList.listType;
                        SearchHotRankHolder.HotWordItem item = CollectionsKt.getOrNull(rankList, index);
                        if (item == null) {
                            // 8 is View.GONE, so an empty slot takes no space; the 0 below is
                            // View.VISIBLE.
                            indexHolder.container.setVisibility(8);
                        } else {
                            indexHolder.container.setVisibility(0);
                            TextView rankText = (TextView) indexHolder.rankText$delegate.getValue();
                            if (rankText != null) {
                                // The number shown is the slot's fixed 1-based index, so the third
                                // slot always reads 3.
                                rankText.setText(String.valueOf(indexHolder.index));
                            }

                            TextView nameText = (TextView) indexHolder.nameText$delegate.getValue();
                            if (nameText != null) {
                                HotSearchData word = item.word;
                                // A null word leaves the name text empty.
                                nameText.setText(word != null ? word.data : null);
                            }

                            // The click listener is rebuilt on every bind, so it always holds the
                            // current item, list type and card data.
                            ViewUtils.setClickListenerWithAnim(indexHolder.container,
                                    new RankItemClickListener(SearchHotRankHolder.this, listType, indexHolder, item, model),
                                    0, 0.0F, 0, null, null, 60);
                            // Attaches a pre-draw listener to the slot and passes its 1-based
                            // index as the position.
                            BaseSearchHolder.bindPreDrawListenerWithDefaults$default(SearchHotRankHolder.this, indexHolder,
                                    item, model, indexHolder.index, null, null, 48, null);
                        }
                    }
                }
            }
        }
    }

    // 单个榜单的 holder
    public final class RankItemHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final Lazy labelView$delegate;
        public final Lazy indexHolders$delegate;

        public RankItemHolder(View viewContainer) {
            super(viewContainer);
            this.container = viewContainer;
            labelView$delegate = BookMallAnimUtils.lazy(() -> (TextView) container.findViewById(2131363068));
            // The five slot views are found by fixed ids, and each holder gets its 1-based index
            // from its place in this list.
            indexHolders$delegate = BookMallAnimUtils.lazy(() -> {
                ArrayList<SearchHotRankHolder.IndexHolder> list = new ArrayList<>();
                list.add(SearchHotRankHolder.this.new IndexHolder(1, (ViewGroup) container.findViewById(2131363114)));
                list.add(SearchHotRankHolder.this.new IndexHolder(2, (ViewGroup) container.findViewById(2131363115)));
                list.add(SearchHotRankHolder.this.new IndexHolder(3, (ViewGroup) container.findViewById(2131363116)));
                list.add(SearchHotRankHolder.this.new IndexHolder(4, (ViewGroup) container.findViewById(2131363117)));
                list.add(SearchHotRankHolder.this.new IndexHolder(5, (ViewGroup) container.findViewById(2131363118)));
                return list;
            });
        }
    }

    /**
     * Wraps one row of a rank page: the row's first child is read as the rank text and its second
     * as the word text.
     */
    public final class IndexHolder extends RecyclerView.ViewHolder {
        public final ViewGroup container;
        public final Lazy nameText$delegate;
        public final int index;
        public final Lazy rankText$delegate;

        public IndexHolder(int index, ViewGroup viewGroup) {
            super(viewGroup);
            this.index = index;
            this.container = viewGroup;
            // If the child is missing or is not a TextView, this returns null, and
            // onBindViewHolder checks for null before setting text.
            this.rankText$delegate = BookMallAnimUtils.lazy(() -> {
                View child = container.getChildAt(0);
                return child instanceof TextView ? (TextView) child : null;
            });
            this.nameText$delegate = BookMallAnimUtils.lazy(() -> {
                View child = container.getChildAt(1);
                return child instanceof TextView ? (TextView) child : null;
            });
        }
    }
}
