/*
 * Shows a card of query matches. bind copies the search id and attached info from MatchListData,
 * hands its item list and keyword to MatchListAdapter, and refreshes it. Each row shows an
 * optional tag icon chosen by the match's word type, plus the match text with highlighted ranges
 * built by the base holder. Each row also gets a click listener and a pre-draw listener registered
 * through BaseSearchHolder with the bound data, position and keyword.
 */
package com.fenrivel.novel.pages.search.holder;

import com.fenrivel.novel.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.rpc.model.SearchHighlightItem;
import com.fenrivel.novel.rpc.model.SearchInfo;
import com.fenrivel.novel.rpc.model.WordType;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.helper.FieldUtils;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.bookmall.model.book.BookBase;
import h.g0.b.d0.l.HotTrendListener;
import app.novel.biz.pages.search.listener.MatchItemClickListener;
import app.novel.biz.pages.search.match.model.MatchItem;

import java.util.ArrayList;
import java.util.List;

public final class MatchListHolder extends BaseSearchHolder<MatchListHolder.MatchListData> {
    public final HotTrendListener listener;
    public final View emptyView;
    public final RecyclerView recyclerView;
    public final MatchListAdapter adapter;
    public String searchId;
    public String searchAttachedInfo;

    public MatchListHolder(ViewGroup parent, HotTrendListener listener) {
        super(R.layout.item_search_match_list, parent);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.emptyView = this.itemView.findViewById(R.id.empty_view);
        this.recyclerView = (RecyclerView)this.itemView.findViewById(R.id.recyclerView);
        this.adapter = new MatchListAdapter();

        Context context = this.getContext();
        // Vertical scrolling is off so the list never scrolls itself and drags go to its parents.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void bind(MatchListHolder.MatchListData data, int tabRank) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bind(data, tabRank);
        this.searchAttachedInfo = data.getSearchAttachedInfo();
        this.searchId = data.getSearchId();
        MatchListAdapter matchAdapter = this.adapter;
        List<MatchItem> items = data.items;
        String keyword = data.keyword;
        // The adapter keeps a reference to data.items, not a copy, so later changes to that list
        // show up on the next refresh.
        matchAdapter.items = items;
        matchAdapter.keyword = keyword;
        matchAdapter.notifyDataSetChanged();
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    public final class MatchListAdapter extends RecyclerView.Adapter {
        public List<MatchItem> items = new ArrayList();
        public String keyword;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = FieldUtils.inflate(parent, "parent", R.layout.item_search_match_list_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            MatchListHolder.MatchListAdapter.ViewHolder itemHolder = (MatchListHolder.MatchListAdapter.ViewHolder)holder;
            // A null showIcon counts as false. Every branch sets the icon's visibility, so a
            // recycled row never keeps the previous row's icon.
            if (Intrinsics.areEqual(this.items.get(position).showIcon, Boolean.TRUE)) {
                SearchInfo searchInfo = this.items.get(position).searchInfo;
                WordType wordType = null;
                if (searchInfo != null) {
                    wordType = searchInfo.wordType;
                }

                Integer iconRes = null;
                if (wordType != null) {
                    // Category and CategoryAlias share the result tag, ComicWord gets the comic
                    // tag, and CreationStatus the update tag. Any other or missing word type
                    // leaves iconRes null and hides the icon. For example, showIcon true with
                    // ComicWord shows the comic tag.
                    switch(wordType) {
                        case Category:
                        case CategoryAlias:
                            iconRes = R.drawable.bg_search_result_item_tag;
                            break;
                        case ComicWord:
                            iconRes = R.drawable.bg_search_comic_tag;
                            break;
                        case CreationStatus:
                            iconRes = R.drawable.bg_search_update_tag;
                    }
                }

                if (iconRes != null) {
                    itemHolder.iconView.setImageResource(iconRes);
                    itemHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.iconView.setVisibility(View.GONE);
                }
            } else {
                itemHolder.iconView.setVisibility(View.GONE);
            }

            TextView textView = itemHolder.textView;
            BaseSearchHolder searchHolder = MatchListHolder.this;
            String text = this.items.get(position).text;
            SearchHighlightItem highlightItem = this.items.get(position).highlightItem;
            // With no highlight item the positions stay null, and the text is passed to
            // buildHighlightedText with null positions.
            List highlightPositions = null;
            if (highlightItem != null) {
                highlightPositions = highlightItem.highLightPosition;
            }

            textView.setText(searchHolder.buildHighlightedText(text, highlightPositions));
            // The listener captures the position at bind time and is replaced on every bind.
            itemHolder.itemView.setOnClickListener(new MatchItemClickListener(MatchListHolder.this, itemHolder, this, position));
            MatchListHolder matchListHolder = MatchListHolder.this;
            BookBase book = (BookBase)this.items.get(position);
            Object boundData = MatchListHolder.this.boundData;
            Intrinsics.checkNotNullExpressionValue(boundData, "this@MatchListHolder.boundData");
            // boundData comes from the base holder and is checked non-null before being passed on
            // with the position and current keyword.
            BaseSearchHolder.bindPreDrawListenerWithDefaults(matchListHolder, itemHolder, book, (BookMallData)boundData, position, this.keyword, null, 32, null);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView textView;
            public final ImageView iconView;

            /**
             * Looks up the keyword text and tag icon once per created row.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                this.textView = (TextView)itemView.findViewById(R.id.tv_keyword);
                this.iconView = (ImageView)itemView.findViewById(R.id.iv_icon_item_search_match_list_item);
            }
        }
    }

    /**
     * Starts with an empty keyword and an empty item list, so binding a fresh instance shows no
     * rows.
     */
    public static final class MatchListData extends BookMallData {
        public String keyword;
        public List<MatchItem> items;

        public MatchListData() {
            super(null);
            this.keyword = "";
            this.items = new ArrayList<>();
        }
    }
}
