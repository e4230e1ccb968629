/*
 * A monitored RecyclerView adapter for one mall tab that keeps infiniteItemCount equal to the
 * number of BookCardData and BookCardItem entries in dataList. setDataList recounts the whole
 * list. appendDataList adds only the new rows' count and, unless told otherwise, announces only
 * the appended range, placed after any header rows.
 */
package com.fenrivel.novel.pages.bookmall;

import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRvAdapter;
import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;

import java.util.List;

import app.core.feature.mall.ui.card.model.BookCardData;
import app.core.feature.mall.ui.card.model.BookCardItem;

/**
 * The list client of one mall tab. Registered factories make its rows; infiniteItemCount counts
 * the rows of the endless feed at the list's end.
 */
public final class BookMallRecyclerClient extends AbsMonitorRvAdapter {
    public final AbsBookMallTabFragment tabFragment;
    /** The same tab page, under the name the holders read. */
    public final AbsBookMallTabFragment attachFragment;
    public int infiniteItemCount;
    /** How many cards of the endless feed are open (show their whole text) now. */
    public int expandedCardCount;
    /** The rank the endless feed starts at (after its header), once a holder has found it. */
    public int initialPosition;

    public BookMallRecyclerClient(AbsBookMallTabFragment tabFragment) {
        this.tabFragment = tabFragment;
        this.attachFragment = tabFragment;
    }

    /** Whether a factory may be registered for this data class. */
    public boolean isValidType(Class<?> type) {
        // Rejects null and interfaces, so only a class, abstract or concrete, can key a factory.
        return type != null && !type.isInterface();
    }

    @Override
    public void setDataList(List<?> list) {
        super.setDataList(list);
        // Counted from dataList after the base class has set it, not from the argument.
        infiniteItemCount = countInfinite(dataList);
    }

    /**
     * Adds rows at the end. Only the new range is announced unless notifyAll is set; hasMore and
     * fromLoadMore are kept for the caller's reports.
     */
    public void appendDataList(List<?> list, boolean notifyAll, boolean hasMore, boolean fromLoadMore) {
        // Null or empty input returns before any notify, and the count stays unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Adapter positions include headers: with 1 header and 10 rows, the new rows start at
        // position 11.
        int start = getHeaderCount() + dataList.size();
        dataList.addAll(list);
        infiniteItemCount += countInfinite(list);
        if (notifyAll) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, list.size());
        }
    }

    private static int countInfinite(List<?> list) {
        int count = 0;
        for (Object item : list) {
            // Only these two card models count; every other row type is ignored.
            if (item instanceof BookCardData || item instanceof BookCardItem) {
                count++;
            }
        }
        return count;
    }
}
