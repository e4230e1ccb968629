/*
 * Tests the search page end to end against the sample backend, which is started before each test
 * and stopped after it. Shared static helpers drive the page. open builds a SearchActivity. search
 * types a word, fires the IME search action and waits for the result scene with layout status 2.
 * rows, row, holderOf and resultBooks read the adapter's data list and the view holders bound to
 * it. waitFor idles the main looper between short sleeps so answers from the network are applied.
 * Tests assert on the data rows, the bound holders, the search record store and the server's
 * store.
 */
package com.fenrivel.novel.pages.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.search.history.HistoryFlowHolder;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;
import com.fenrivel.novel.pages.search.holder.HotTrendingHolder;
import com.fenrivel.novel.pages.search.holder.MatchListHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryAdviceHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryHorizonListItemHolder;
import com.fenrivel.novel.pages.search.holder.SearchCorrectQueryHolder;
import com.fenrivel.novel.pages.search.holder.SearchFilterTipsHolder;
import com.fenrivel.novel.pages.search.holder.SearchHorizonListItemHolder;
import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder;
import com.fenrivel.novel.pages.search.holder.SearchNoResultHolder;
import com.fenrivel.novel.rpc.model.NovelShowType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.biz.pages.search.match.model.MatchItem;
import app.novel.biz.pages.search.record.SearchRecordStore;
import app.novel.biz.storage.entity.SearchRecord;
import backend.BackendServer;
import common.base.core.ui.dialog.ConfirmDialog;
import e.books.reading.apps.R;
import h.g0.b.d0.l.PageScene;
import h.g0.b.d0.l.e0.CreationStatusDialog;
import shared.core.biz.mall.model.book.BookInfo;

/** The search page against the API server stand-in, each job through the page's own views. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * The failed-search test stops this server and assigns a new one to the field, so tearDown
     * always stops the current server.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startWithSampleData();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 300 times, 20 ms apart, about six seconds in all. Each poll idles the main
     * looper first, so results posted there are applied before the check. If the condition never
     * holds, the test fails with a timeout.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * Opens the page with an empty Intent and no extras. openFromTheMallBar uses the intent that
     * the home page really started.
     */
    static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
    }

    /**
     * Returns the adapter's dataList field itself, so each call shows the rows of the latest
     * answer.
     */
    static List<Object> rows(SearchActivity activity) {
        return activity.searchFragment.recyclerClient.dataList;
    }

    /**
     * Returns the first row that is an instance of the given type, subclasses included, or null
     * when there is none. Tests use the null to assert that a row is gone.
     */
    static <T> T row(SearchActivity activity, Class<T> type) {
        for (Object row : rows(activity)) {
            if (type.isInstance(row)) {
                return type.cast(row);
            }
        }
        return null;
    }

    /** Lays the list out and gives the row holder of the first row of the data class. */
    static RecyclerView.ViewHolder holderOf(SearchActivity activity, Class<?> type) {
        RecyclerView list = activity.searchFragment.recyclerView;
        // A 1080 by 100000 px size leaves room to lay out every row, so
        // findViewHolderForAdapterPosition also returns a holder for rows far down the list.
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
        List<Object> data = rows(activity);
        for (int i = 0; i < data.size(); i++) {
            if (type.isInstance(data.get(i))) {
                // Takes the position of the first matching data row. The holder found there can be
                // null only if that row was not laid out.
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    static void search(SearchActivity activity, String text) throws InterruptedException {
        // Sets the text and then fires the editor action, the same path as the keyboard's search
        // key.
        activity.searchFragment.setSearchText(text);
        activity.searchFragment.viewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both conditions are needed: the result scene alone can be reached while the layout is
        // still at another status.
        waitFor(() -> activity.searchFragment.pageState == PageScene.PAGE_RESULT
                && activity.searchFragment.commonLayout.status == 2);
    }

    static List<BookInfo> resultBooks(SearchActivity activity) {
        List<BookInfo> books = new ArrayList<>();
        // Only the two infinite-book row kinds count as results. Their book lists are joined in
        // row order, so category, advice and tip rows add nothing.
        for (Object row : rows(activity)) {
            if (row instanceof SearchInfiniteBookHolder.BookListData
                    || row instanceof SearchInfiniteBookV2Holder.ExpandableBookData) {
                books.addAll(((BookMallData) row).getBookList());
            }
        }
        return books;
    }

    /** The page the mall's search bar opens, tapped on the home page. */
    private static SearchActivity openFromTheMallBar() throws InterruptedException {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AbsBookMallFragment<?> mall = main.getBookMallFragment();
        // The mall fragment's view and search bar are awaited before the tap, because the home
        // page may not have them right after setup.
        waitFor(() -> mall.getView() != null && mall.getSearchBarContainer() != null);
        mall.getSearchBarContainer().performClick();
        // A one-element array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        // Builds the search page from the exact intent the tap started, so anything the mall bar
        // put in it reaches the page.
        return Robolectric.buildActivity(SearchActivity.class, started[0]).setup().get();
    }

    @Test
    public void mallSearchBarOpensTheSearchPageWhoseCardsShowComicAndStatus() throws Exception {
        SearchActivity search = openFromTheMallBar();
        assertEquals(SearchActivity.class.getName(), search.getIntent().getComponent().getClassName());
        // The container with this id must hold a SearchFragment.
        assertTrue(search.getSupportFragmentManager().findFragmentById(2131363332) instanceof SearchFragment);
        // an ongoing novel has no comics label and reads ongoing, a finished comic has it and reads finished
        search(search, "Iron Tide");
        // For an exact title, the first row is a BookDataVariantB, and it is bound by the V2
        // holder.
        SearchInfiniteBookV2Holder exact = (SearchInfiniteBookV2Holder) holderOf(search, SearchInfiniteBookV2Holder.BookDataVariantB.class);
        assertEquals(android.view.View.GONE, exact.getComicTag().getVisibility());
        // The status line joins the tag string and the status string with ": ", and here they are
        // the ongoing pair.
        assertEquals(search.getString(R.string.audio_item_tag_update) + ": " + search.getString(R.string.search_book_item_status_update),
                exact.getTvStatus().getText().toString());
        search(search, "Kite Runner Club");
        exact = (SearchInfiniteBookV2Holder) holderOf(search, SearchInfiniteBookV2Holder.BookDataVariantB.class);
        assertEquals(android.view.View.VISIBLE, exact.getComicTag().getVisibility());
        assertEquals(search.getString(R.string.audio_item_tag_finish) + ": " + search.getString(R.string.search_book_item_status_finish),
                exact.getTvStatus().getText().toString());
    }

    @Test
    public void aResultCardShowsTheComicLabelOnlyOnAComicAlsoWhenReused() throws Exception {
        SearchActivity search = openFromTheMallBar();
        // "b" finds comics, the recommended novels of "zzzz" (no result) and the novels of "o" reuse their cards
        for (String word : new String[]{"b", "zzzz", "o"}) {
            search(search, word);
            // Called only to lay the list out. The returned holder is ignored, and the loop below
            // finds each card by its position.
            holderOf(search, SearchInfiniteBookHolder.BookListData.class);
            for (int i = 0; i < rows(search).size(); i++) {
                if (rows(search).get(i) instanceof SearchInfiniteBookHolder.BookListData) {
                    SearchInfiniteBookHolder<?> card = (SearchInfiniteBookHolder<?>) search.searchFragment.recyclerView.findViewHolderForAdapterPosition(i);
                    BookInfo book = ((BookMallData) rows(search).get(i)).getBookList().get(0);
                    // The word and the title start the message, so a failure names the card. The
                    // label counts as shown only when it is visible and not empty. A reused card
                    // must therefore neither keep a comic label for a novel nor lose it for a
                    // comic.
                    assertEquals(word + ": " + book.bookName, book.isComic(), card.typeView.isShown() && card.typeView.length() > 0);
                }
            }
        }
    }

    @Test
    public void resultCardsAfterASearchFromTheMallBarReadOnTheirBackground() throws Exception {
        SearchActivity search = openFromTheMallBar();
        search(search, "an");
        SearchInfiniteBookHolder<?> card = (SearchInfiniteBookHolder<?>) holderOf(search, SearchInfiniteBookHolder.BookCellData.class);
        assertTrue(card.descView.isShown());
        assertEquals("", com.fenrivel.novel.pages.detail.BookDetailActivityTest.unreadable(search.searchFragment.recyclerView));
    }

    @Test
    public void defaultPageShowsHistoryTrendingAndHotWords() throws Exception {
        // Added before the page opens, so the default scene shows it on its first load.
        SearchRecordStore.getInstance().addRecord("moss");
        SearchActivity activity = open();
        waitFor(() -> row(activity, HotTrendingHolder.HotTrendingData.class) != null);
        HistoryFlowHolder.HistoryModel history = row(activity, HistoryFlowHolder.HistoryModel.class);
        assertEquals("moss", history.records.get(0).searchRecord);
        // The sample data supplies four hot words, and the trending row must carry all of them.
        assertEquals(4, row(activity, HotTrendingHolder.HotTrendingData.class).getHotWords().size());
        SearchHotRankHolder.HotRankData rank = row(activity, SearchHotRankHolder.HotRankData.class);
        assertEquals("The Quiet Heir", rank.specialList.get(0).word.data);
        HotTrendingHolder trending = (HotTrendingHolder) holderOf(activity, HotTrendingHolder.HotTrendingData.class);
        assertEquals("Trending searches", ((android.widget.TextView) trending.itemView.findViewById(R.id.title_view)).getText());
        assertNotNull(holderOf(activity, SearchHotRankHolder.HotRankData.class));
    }

    @Test
    public void typingShowsSuggestionsWithTheTypedPart() throws Exception {
        SearchActivity activity = open();
        // Setting the text without a search action must switch the page to the matching scene.
        activity.searchFragment.viewBinding.searchInput.setText("lant");
        waitFor(() -> row(activity, MatchListHolder.MatchListData.class) != null);
        assertEquals(PageScene.PAGE_MATCHING, activity.searchFragment.pageState);
        MatchItem item = row(activity, MatchListHolder.MatchListData.class).items.get(0);
        assertEquals("The Lantern Keeper", item.text);
        // The first highlight range starts at 4, where "lant" begins in "The Lantern Keeper": T0
        // h1 e2, space 3, L4.
        assertEquals(Long.valueOf(4), item.highlightItem.highLightPosition.get(0).get(0));
        MatchListHolder holder = (MatchListHolder) holderOf(activity, MatchListHolder.MatchListData.class);
        // The suggestions sit in a nested list, which is measured and laid out here so that its
        // first item has a holder to click.
        holder.recyclerView.measure(1080, 2000);
        holder.recyclerView.layout(0, 0, 1080, 2000);
        holder.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a suggestion searches it, so result books appear without a wait on the page
        // state.
        waitFor(() -> !resultBooks(activity).isEmpty());
        assertEquals("The Lantern Keeper", resultBooks(activity).get(0).bookName);
    }

    @Test
    public void submittingShowsBookResultsAndKeepsTheWord() throws Exception {
        SearchActivity activity = open();
        search(activity, "Iron Tide");
        assertTrue(rows(activity).get(0) instanceof SearchInfiniteBookV2Holder.BookDataVariantB);
        assertEquals("Iron Tide", resultBooks(activity).get(0).bookName);
        // The submitted word becomes the newest search record.
        assertEquals("Iron Tide", SearchRecordStore.getInstance().getRecords().get(0).searchRecord);

        search(activity, "an");
        assertTrue(holderOf(activity, SearchInfiniteBookHolder.BookCellData.class) instanceof SearchInfiniteBookHolder);
        for (Object row : rows(activity)) {
            if (row instanceof SearchInfiniteBookHolder.BookCellData
                    && ((BookMallData) row).getCellType() == NovelShowType.WD_SEARCH_BOOK.getValue()) {
                BookInfo book = ((BookMallData) row).getBookList().get(0);
                // Name and author are joined and lowercased, so a match in either field passes,
                // whatever its case.
                assertTrue((book.bookName + book.author).toLowerCase().contains("an"));
            }
        }
    }

    @Test
    public void categoryQueryShowsCategoryCellsAndAdvice() throws Exception {
        SearchActivity activity = open();
        search(activity, "Fantasy");
        assertNotNull(row(activity, SearchCategoryAdviceHolder.AdviceData.class));
        SearchHorizonListItemHolder.HorizonCellData category = row(activity, SearchHorizonListItemHolder.HorizonCellData.class);
        assertEquals(NovelShowType.WD_SEARCH_CATEGORY.getValue(), category.getCellType());
        // The sample data gives the category cell three books.
        assertEquals(3, category.getBookList().size());
        assertNotNull(holderOf(activity, SearchHorizonListItemHolder.HorizonCellData.class));
        assertNotNull(holderOf(activity, SearchCategoryHorizonListItemHolder.HorizonItemData.class));
        assertNotNull(holderOf(activity, SearchCategoryAdviceHolder.AdviceData.class));

        // The advice's link searches the word again without the category.
        ((SearchCategoryAdviceHolder) holderOf(activity, SearchCategoryAdviceHolder.AdviceData.class)).retryRequest.invoke("Fantasy");
        // Waits for the new answer, which has no category cell. Status 2 alone could also be met
        // by the old page.
        waitFor(() -> activity.searchFragment.commonLayout.status == 2
                && row(activity, SearchHorizonListItemHolder.HorizonCellData.class) == null);
        assertEquals(null, row(activity, SearchCategoryAdviceHolder.AdviceData.class));
    }

    @Test
    public void mistypedQueryIsCorrected() throws Exception {
        SearchActivity activity = open();
        search(activity, "Lantren");
        SearchCorrectQueryHolder.CorrectQueryData correction = row(activity, SearchCorrectQueryHolder.CorrectQueryData.class);
        // The misspelled "Lantren" brings a correction row reading "Lantern", and results for the
        // corrected word take the place of a no-result row.
        assertEquals("Lantern", correction.correctText);
        assertEquals("The Lantern Keeper", resultBooks(activity).get(0).bookName);
        assertNotNull(holderOf(activity, SearchCorrectQueryHolder.CorrectQueryData.class));
        assertEquals(null, row(activity, SearchNoResultHolder.NoResultData.class));
    }

    @Test
    public void queryWithoutResultsShowsNoResultAndLoadsRecommendationsBatchByBatch() throws Exception {
        SearchActivity activity = open();
        search(activity, "zzzz");
        assertNotNull(row(activity, SearchNoResultHolder.NoResultData.class));
        assertNotNull(holderOf(activity, SearchNoResultHolder.NoResultData.class));
        // The first answer's batch: 3 books, whose next batch starts at 3. A list laid out near its
        // end asks for that batch by itself, so the rows of the first answer are the ones counted.
        assertEquals(3, rows(activity).stream().filter(row -> row instanceof SearchInfiniteBookHolder.BookListData
                && ((SearchInfiniteBookHolder.BookListData) row).offset == 3).count());

        // Change a batch: the recommended cell is last, so loading more asks for its next books.
        SearchFragment.loadMoreList(activity.searchFragment, "zzzz");
        // Waits for both the count and an empty batch slot, so a request still on its way cannot
        // add books after the checks.
        waitFor(() -> resultBooks(activity).size() == 11 && noBatchOnItsWay(activity));
        assertEquals("Paper Crowns", resultBooks(activity).get(10).bookName);
        // There is no batch after it.
        SearchFragment.loadMoreList(activity.searchFragment, "zzzz");
        // The second call must end without adding a book; the count stays at 11.
        waitFor(() -> noBatchOnItsWay(activity));
        assertEquals(11, resultBooks(activity).size());
    }

    /**
     * No batch is on its way when the view model holds no disposable, or holds one that is
     * disposed.
     */
    static boolean noBatchOnItsWay(SearchActivity activity) {
        io.reactivex.disposables.Disposable batch = activity.searchFragment.viewModel.cellChangeDisposable;
        return batch == null || batch.isDisposed();
    }

    @Test
    public void resultsHiddenForAgeShowTheFilterTipsInsteadOfNoResult() throws Exception {
        // An age-gated book is added to the server's store before the page opens, so the search
        // can find it and then hide it.
        com.google.gson.JsonObject adult = new com.google.gson.JsonObject();
        adult.addProperty("book_id", "a1");
        adult.addProperty("book_name", "Velvet Nights");
        adult.addProperty("author", "K. Amber");
        adult.addProperty("age_gate", "18");
        server.store().add("books", adult);
        SearchActivity activity = open();
        search(activity, "Velvet");
        assertNotNull(row(activity, SearchFilterTipsHolder.TipsContentData.class));
        assertEquals(null, row(activity, SearchNoResultHolder.NoResultData.class));
        // The hidden book's id must not be among the results.
        assertTrue(resultBooks(activity).stream().noneMatch(book -> "a1".equals(book.bookId)));
        assertNotNull(holderOf(activity, SearchFilterTipsHolder.TipsContentData.class));
    }

    @Test
    public void creationStatusFilterSearchesAgainWithThePickedStatus() throws Exception {
        SearchActivity activity = open();
        search(activity, "e");
        assertTrue(resultBooks(activity).stream().anyMatch(book -> !book.isFinished));
        activity.searchFragment.viewBinding.searchInput.clearFocus();
        // The filter bar must be visible, value 0 being View.VISIBLE, once the input has lost
        // focus.
        assertEquals(0, activity.searchFragment.viewBinding.filterLayout.getVisibility());
        activity.searchFragment.viewBinding.filterLayout.performClick();
        CreationStatusDialog dialog = (CreationStatusDialog) ShadowDialog.getLatestDialog();
        // The second option is picked. The wait then needs every result finished, and the page
        // recorder must read "completed" for update_status.
        dialog.optionViews.get(1).performClick();
        waitFor(() -> activity.searchFragment.commonLayout.status == 2 && !resultBooks(activity).isEmpty()
                && resultBooks(activity).stream().allMatch(book -> book.isFinished));
        assertEquals("completed", activity.searchFragment.getFragmentPageRecorder().params.get("update_status"));
    }

    @Test
    public void clearingHistoryEmptiesItAndDropsTheChips() throws Exception {
        SearchRecordStore.getInstance().addRecord("moss");
        SearchRecordStore.getInstance().addRecord("iron");
        SearchActivity activity = open();
        waitFor(() -> row(activity, HistoryFlowHolder.HistoryModel.class) != null);
        HistoryFlowHolder holder = (HistoryFlowHolder) holderOf(activity, HistoryFlowHolder.HistoryModel.class);
        // The cancel icon opens a confirm dialog, and history is cleared only after its confirm
        // button is tapped.
        holder.itemView.findViewById(R.id.iv_cancel).performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();
        waitFor(() -> SearchRecordStore.getInstance().getRecords().isEmpty());
        assertEquals(null, row(activity, HistoryFlowHolder.HistoryModel.class));
    }

    @Test
    public void tappingALongHistoryWordSearchesTheWholeWord() throws Exception {
        String word = "The Lighthouse Keeper and the Winter Tide";
        SearchRecordStore.getInstance().addRecord(word);
        SearchActivity activity = open();
        waitFor(() -> row(activity, HistoryFlowHolder.HistoryModel.class) != null);
        HistoryFlowHolder holder = (HistoryFlowHolder) holderOf(activity, HistoryFlowHolder.HistoryModel.class);
        // The first chip holds the whole word, and the query must match it in full.
        holder.flexLayout.getChildAt(0).performClick();
        assertEquals(word, activity.searchFragment.viewModel.lastQuery);
    }

    @Test
    public void historySceneListsWordsAndBackKeyLeavesIt() throws Exception {
        SearchRecordStore.getInstance().addRecord("moss");
        SearchActivity activity = open();
        waitFor(() -> row(activity, HotTrendingHolder.HotTrendingData.class) != null);
        activity.searchFragment.viewBinding.leftIcon.performClick();
        // The left icon switches the page to the history scene, which lists records in a row of
        // its own.
        assertEquals(PageScene.PAGE_HISTORY, activity.searchFragment.pageState);
        waitFor(() -> row(activity, HistoryHolder.EmptyHistoryData.class) != null);
        HistoryHolder.HistoryData history = row(activity, HistoryHolder.EmptyHistoryData.class);
        assertEquals(new SearchRecord("moss", 0), history.records.get(0));
        assertNotNull(holderOf(activity, HistoryHolder.EmptyHistoryData.class));

        // Down and up are both sent, as one full key press. Back must leave the history scene for
        // the default scene without finishing the activity, and clear the input's focus.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(() -> activity.searchFragment.pageState == PageScene.PAGE_DEFAULT);
        assertFalse(activity.isFinishing());
        assertFalse(activity.searchFragment.viewBinding.searchInput.hasFocus());
    }

    @Test
    public void backPressGoesToTheFragmentFirst() throws Exception {
        SearchActivity activity = open();
        activity.searchFragment.viewBinding.searchInput.setText("lant");
        waitFor(() -> row(activity, MatchListHolder.MatchListData.class) != null);
        // The first back only returns the fragment from matching to default. The second finishes
        // the activity.
        activity.onBackPressed();
        assertEquals(PageScene.PAGE_DEFAULT, activity.searchFragment.pageState);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyQueryIsNotSearched() throws Exception {
        // With hot words removed from the store, the bar gets no hint word, so an empty input has
        // nothing to search and the page stays in the default scene.
        server.store().root.remove("hot_words");
        SearchActivity activity = open();
        waitFor(() -> activity.searchFragment.commonLayout.status == 2);
        activity.searchFragment.viewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PageScene.PAGE_DEFAULT, activity.searchFragment.pageState);
        assertEquals("", activity.searchFragment.viewModel.lastQuery);
    }

    @Test
    public void emptyQuerySearchesTheHintWordOfTheBar() throws Exception {
        SearchActivity activity = open();
        // Waits for the bar's hint word. An empty input then searches that word, at once with no
        // wait, and writes it into the input.
        waitFor(() -> activity.searchFragment.viewBinding.scrollTextView.getCurrentData() != null);
        String hint = activity.searchFragment.viewBinding.scrollTextView.getCurrentData();
        activity.searchFragment.viewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(PageScene.PAGE_RESULT, activity.searchFragment.pageState);
        assertEquals(hint, activity.searchFragment.viewModel.lastQuery);
        assertEquals(hint, activity.searchFragment.viewBinding.searchInput.getText().toString());
    }

    @Test
    public void searchedWordsGoFirstInTheHistoryOnceEach() throws Exception {
        SearchActivity activity = open();
        // "moss" is searched twice. The history holds it once, back at the front, with "iron"
        // after it.
        search(activity, "moss");
        search(activity, "iron");
        search(activity, "moss");
        // Brings back the default scene, whose history row is then read.
        activity.searchFragment.loadDefaultView();
        waitFor(() -> row(activity, HistoryFlowHolder.HistoryModel.class) != null);
        List<SearchRecord> records = row(activity, HistoryFlowHolder.HistoryModel.class).records;
        assertEquals(2, records.size());
        assertEquals("moss", records.get(0).searchRecord);
        assertEquals("iron", records.get(1).searchRecord);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilNoMore() throws Exception {
        SearchActivity activity = open();
        search(activity, "e");
        int firstPage = resultBooks(activity).size();
        // The first page holds 10 books and hasMore is set. One load-more call fetches the rest
        // and clears hasMore.
        assertEquals(10, firstPage);
        assertTrue(activity.searchFragment.viewModel.hasMore);
        SearchFragment.loadMoreList(activity.searchFragment, "e");
        waitFor(() -> resultBooks(activity).size() > firstPage);
        assertFalse(activity.searchFragment.viewModel.hasMore);
        List<String> ids = new ArrayList<>();
        for (BookInfo book : resultBooks(activity)) {
            // Every book id must appear once, so the second page repeats nothing from the first.
            assertFalse(ids.contains(book.bookId));
            ids.add(book.bookId);
        }
        // A third call, made with hasMore already false, is checked without waiting: the footer
        // must already read foot_no_more.
        SearchFragment.loadMoreList(activity.searchFragment, "e");
        assertEquals(activity.getString(R.string.foot_no_more), activity.searchFragment.getFootLayout().textView.getText());
    }

    @Test
    public void failedSearchShowsTheErrorAndItsRetrySearchesAgain() throws Exception {
        SearchActivity activity = open();
        waitFor(() -> activity.searchFragment.commonLayout.status == 2);
        // With the server down, the search must bring the layout to status 3, whose error view is
        // tapped next.
        server.stop();
        activity.searchFragment.setSearchText("Iron Tide");
        activity.searchFragment.viewBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.searchFragment.commonLayout.status == 3);
        // A new server is assigned to the field so that tearDown stops it. Tapping the error view
        // must run the same search again.
        server = BackendServer.startWithSampleData();
        activity.searchFragment.commonLayout.errorView.performClick();
        waitFor(() -> activity.searchFragment.commonLayout.status == 2 && !resultBooks(activity).isEmpty());
        assertEquals("Iron Tide", resultBooks(activity).get(0).bookName);
    }
}
