/*
 * Copies one server suggestion into a row of the suggestion list, keeping its text as both the
 * shown word and the base class's query.
 */
package app.novel.biz.pages.search.match.model;

import com.fenrivel.novel.rpc.model.SearchHighlightItem;
import com.fenrivel.novel.rpc.model.SearchSuggestItem;

import app.core.novel.pages.search.sug.data.SugData;

/** A row of the suggestion list: the word, its highlight, its kind's icon and an optional page. */
public final class MatchItem extends SugData {
    public final String text;
    public final Boolean showIcon;
    public final SearchHighlightItem highlightItem;
    public final String url;

    /**
     * The item must not be null; showIcon may be null because it is copied as a Boolean.
     */
    public MatchItem(SearchSuggestItem item) {
        this.text = item.text;
        this.query = item.text;
        this.searchInfo = item.searchInfo;
        this.showIcon = item.showIcon;
        this.highlightItem = item.highLight;
        this.url = item.url;
    }
}
