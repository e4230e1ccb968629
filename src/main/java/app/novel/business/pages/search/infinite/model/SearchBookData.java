/*
 * Builds a search result book item from a CellViewData. BookCardItem fills the base card, and six
 * HighlightText fields come from the cell's searchHighLight map, under the keys book_name, alias,
 * author, role, age and abstract. Each HighlightText keeps the raw string plus a SpannableString
 * with color_main spans over the ranges sent with it. The query-type checks defer to
 * hasSearchQueryType and getQueryTypeCreationStatus of the base class.
 */
package app.novel.business.pages.search.infinite.model;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.QueryType;
import com.fenrivel.novel.rpc.model.SearchHighlightItem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.core.feature.mall.ui.card.model.BookCardItem;

/**
 * A book row of the search results: its rank, and the parts of the book (title, alias, author,
 * role, age, abstract) that matched the query, highlighted.
 */
public class SearchBookData extends BookCardItem {
    public int rank;
    public HighlightText titleHighlight;
    public HighlightText aliasHighlight;
    public HighlightText authorHighlight;
    public HighlightText roleHighlight;
    public HighlightText ageHighlight;
    public HighlightText abstractHighlight;

    public SearchBookData(CellViewData cell) {
        super(cell);
        // A null cell, or a cell without the map, leaves all six highlight fields null.
        Map<String, SearchHighlightItem> highlights = cell != null ? cell.searchHighLight : null;
        if (highlights != null) {
            // A missing key gives null through HighlightText.of, so each field may be null on its
            // own.
            titleHighlight = HighlightText.of(highlights.get("book_name"));
            aliasHighlight = HighlightText.of(highlights.get("alias"));
            authorHighlight = HighlightText.of(highlights.get("author"));
            roleHighlight = HighlightText.of(highlights.get("role"));
            ageHighlight = HighlightText.of(highlights.get("age"));
            abstractHighlight = HighlightText.of(highlights.get("abstract"));
        }
    }

    public boolean isRoleNameQueryType() {
        return hasSearchQueryType(QueryType.RoleName);
    }

    public boolean isCreationStatuesQueryType() {
        return hasSearchQueryType(QueryType.CreationStatus);
    }

    public boolean isAgeRangeQueryType() {
        return hasSearchQueryType(QueryType.AgeRange);
    }

    /** Whether the query asked for finished books (as opposed to ones still written). */
    public boolean isFinishedQueryType() {
        // The constant is on the left, so a null status gives false instead of throwing.
        return "completed".equals(getQueryTypeCreationStatus());
    }

    /** A text with its matched parts in the highlight colour. */
    public static final class HighlightText implements Serializable {
        public final String raw;
        /**
         * Marked transient, so after Java deserialization text is null and only raw survives.
         */
        public final transient SpannableString text;

        public HighlightText(String raw, List<? extends List<Long>> positions) {
            this.raw = raw;
            SpannableString spannable = raw == null ? null : new SpannableString(raw);
            if (spannable != null && positions != null) {
                for (List<Long> range : positions) {
                    // A range needs at least a start and a length. Shorter entries are skipped,
                    // and any extra elements are ignored.
                    if (range.size() < 2) {
                        continue;
                    }
                    long start = range.get(0);
                    // The second element is a length, not an end. For example, [4, 3] colours
                    // characters 4 to 6, with end 7 exclusive.
                    long end = start + range.get(1);
                    // Ranges that start below zero, are empty or run past the text are dropped. On
                    // a 10-character text, [8, 5] gives end 13 and is skipped.
                    if (start >= 0 && start < end && end <= spannable.length()) {
                        // The colour is looked up for each range through the application context.
                        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
                        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getContext(),
                                com.fenrivel.novel.R.color.color_main)), (int) start, (int) end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            this.text = spannable;
        }

        public static HighlightText of(SearchHighlightItem item) {
            // No item, or an item without text, gives null rather than an empty HighlightText.
            return item == null || item.text == null ? null : new HighlightText(item.text, item.highLightPosition);
        }
    }
}
