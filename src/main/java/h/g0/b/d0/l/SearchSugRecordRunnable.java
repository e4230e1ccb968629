/*
 * Task that adds its word to the repository's records when run. The model and the word are fixed
 * when it is made, so later edits to the box do not change what is recorded.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchViewModel;

/** Keeps a suggestion the user opened in the search history. */
public final class SearchSugRecordRunnable implements Runnable {
    public final SearchViewModel model;
    public final String word;

    public SearchSugRecordRunnable(SearchViewModel model, String word) {
        this.model = model;
        this.word = word;
    }

    @Override
    public void run() {
        model.searchRepository.addRecord(word);
    }
}
