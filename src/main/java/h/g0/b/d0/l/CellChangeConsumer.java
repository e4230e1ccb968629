/*
 * Consumes one batch fetched for a result card. It parses the batch's cell into rows ranked after
 * the card, stamps them with the card's search attributes, appends them to the view model's
 * dataList and posts them as a success result. The view model's hasMore flag and dataList are
 * shared state that this consumer overwrites.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchViewModel;
import com.fenrivel.novel.rpc.model.CellChangeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.feature.mall.ui.card.model.BookCardItem;
import app.core.novel.bookmall.model.cell.BookMallData;
import h.g0.a.e.h.Resource;
import io.reactivex.functions.Consumer;

/**
 * The next batch of a one-to-many result cell: its books become rows after the card, carrying the
 * card's search context, and are handed to the page as a loaded-more page (data type 4).
 */
public final class CellChangeConsumer implements Consumer<CellChangeData> {
    public final SearchViewModel model;
    public final String source;
    public final BookCardItem card;

    public CellChangeConsumer(SearchViewModel model, String source, BookCardItem card) {
        this.model = model;
        this.source = source;
        this.card = card;
    }

    @Override
    public void accept(CellChangeData data) {
        // Ranks continue from the card, so a book list card at rank 3 makes the new rows start at
        // 4, and any other card starts them at 0.
        int rankStart = card instanceof com.fenrivel.novel.pages.search.holder.SearchInfiniteBookHolder.BookListData
                ? ((com.fenrivel.novel.pages.search.holder.SearchInfiniteBookHolder.BookListData) card).rank + 1 : 0;
        // A batch with no cell still goes through the steps below with an empty list, so hasMore
        // is updated and an empty page is posted.
        List<BookMallData> rows = data.cell == null ? new ArrayList<>()
                : model.searchRepository.parseResultCells(Collections.singletonList(data.cell),
                        card.getSearchInputQuery(), card.getSearchScene(), rankStart);
        SearchViewModel.access$applySearchAttributes(model, rows, card.getSearchInputQuery(),
                card.getSearchAttachedInfo(), source, card.getSearchId(), card.getSearchQueryTypes(),
                card.getQueryTypeCreationStatus(), card.getSearchScene(), card.getSearchEnterFrom());
        // This is set before the result is posted, so the view model's flag matches the posted
        // result.
        model.hasMore = data.hasMore;
        // A new list is built and swapped in rather than the old one being changed. With no list
        // yet, the rows are posted but not kept.
        if (model.dataList != null) {
            List<BookMallData> all = new ArrayList<>(model.dataList);
            all.addAll(rows);
            model.dataList = all;
        }
        model.searchLiveData.setValue(new Resource<>(Resource.Status.SUCCESS,
                model.new SearchResult(4, rows, data.hasMore), null, null));
    }
}
