/*
 * Maps a suggestions answer to a list holding exactly one MatchListData row, inside an RxJava
 * chain. A refused or empty answer throws ErrorCodeException and so ends the stream in onError.
 */
package h.g0.b.d0.l.j0;

import com.fenrivel.novel.pages.search.holder.MatchListHolder;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.SearchSuggestItem;
import com.fenrivel.novel.rpc.model.SearchSuggestResponse;

import java.util.ArrayList;
import java.util.List;

import app.core.base.rpc.error.ErrorCodeException;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.biz.pages.search.match.model.MatchItem;
import io.reactivex.functions.Function;

/** Turns the suggestions answer into the one suggestion list row. */
public final class SuggestMapper implements Function<SearchSuggestResponse, List<BookMallData>> {
    public static final SuggestMapper INSTANCE = new SuggestMapper();

    @Override
    public List<BookMallData> apply(SearchSuggestResponse response) {
        // A null code with data present passes. A non-SUCCESS code or null data throws, and the
        // error carries -1 when the answer gave no code.
        if (response.code != null && response.code != ApiErrorCode.SUCCESS || response.data == null) {
            throw new ErrorCodeException(response.code != null ? response.code.getValue() : -1, response.message);
        }
        MatchListHolder.MatchListData data = new MatchListHolder.MatchListData();
        data.setSearchId(response.data.searchId);
        data.setSearchAttachedInfo(response.data.searchAttachedInfo);
        // A null suggestion list still yields the row, with search id and attached info set but no
        // items.
        if (response.data.suggestList != null) {
            for (SearchSuggestItem item : response.data.suggestList) {
                data.items.add(new MatchItem(item));
            }
        }
        List<BookMallData> rows = new ArrayList<>();
        rows.add(data);
        return rows;
    }
}
