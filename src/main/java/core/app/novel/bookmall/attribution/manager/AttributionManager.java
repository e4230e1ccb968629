/*
 * Drives the first-launch attribution flow of the book mall. Values are read live from UgManager's
 * conversion data map, so every getter returns null until that map arrives. getUgBookCellModel
 * fetches the cold start list, caches a copy on UgManager and returns the mall's own cell;
 * showBookList or showPopUps then present it, always dismissing any earlier popup first. The
 * consumed, shown and fail-list flags live in the "attribution" preferences, while the
 * mall-refreshed flag lives only in memory.
 */
package core.app.novel.bookmall.attribution.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.coldboot.infinite.ColdBootInfiniteActivity;
import com.fenrivel.novel.pages.bookmall.attribution.dialog.AttributionBookListDialog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ColdStartType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import core.app.novel.bookmall.attribution.manager.model.UgBookCellModel;
import core.app.novel.bookmall.data.model.ItemDataModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.app.biz.mall.attribution.helper.shelf.model.AddShelfState;
import lib.novel.app.account.AccountManager;
import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;
import lib.novel.base.applog.EventLogParams;
import lib.novel.base.report.EventReporter;
import lib.novel.feature.growth.ug.UgManager;
import shared.novel.app.data.model.book.BookItemModel;

/**
 * The attribution of this install as the book mall acts on it. Its bid info is what the
 * AppsFlyer conversion data (UgManager.afData) names: the attributed book ("book_id") and the
 * page to open first ("cold_start_type", a ColdStartType value). The books come from the cold
 * start book list of the server. What was consumed or shown is kept in "attribution" preferences,
 * so each bid info is handled once per install.
 */
public final class AttributionManager {
    /**
     * Rebuilt by getInstance whenever the application context changes.
     */
    private static AttributionManager instance;

    private final Context context;
    private final SharedPreferences prefs;
    /**
     * Kept in memory only, so it starts false again for each new process or manager.
     */
    private boolean bookMallRefreshed;
    /**
     * The popup now on screen, if any; dismissUgDialog clears it.
     */
    private AttributionBookListDialog dialog;

    private AttributionManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("attribution", Context.MODE_PRIVATE);
    }

    /** One manager per application (a new application, as in each test, gets a new one). */
    public static synchronized AttributionManager getInstance() {
        Context app = BaseApplication.getAppContext();
        // Compares contexts by identity, so a different application context gets a fresh manager
        // with its own preferences and a reset refresh flag.
        if (instance == null || instance.context != app) {
            instance = new AttributionManager(app);
        }
        return instance;
    }

    /**
     * Returns the map entry as a string, or null when the data has not arrived or lacks the key; a
     * number such as 3 becomes "3".
     */
    private static String value(String key) {
        Map<String, Object> data = UgManager.getInstance().afData;
        Object value = data != null ? data.get(key) : null;
        return value != null ? String.valueOf(value) : null;
    }

    /** Whether the conversion data arrived. */
    public boolean isAttributionFinished() {
        return UgManager.getInstance().afData != null;
    }

    /** Whether the install was attributed to a campaign (not organic). */
    public boolean isAttributionSuccess() {
        // The check ignores case, so "non-organic" also counts, and a missing status means not
        // attributed.
        return "Non-organic".equalsIgnoreCase(value("af_status"));
    }

    public String getBookId() {
        return value("book_id");
    }

    public ColdStartType getColdStartType() {
        String type = value("cold_start_type");
        try {
            // For example, " 12 " is trimmed and parsed to 12, while an absent or non-numeric
            // value yields null instead of throwing.
            return type != null ? ColdStartType.findByValue(Integer.parseInt(type.trim())) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The cold start book list of the server, as the first-launch cell. */
    public Observable<UgBookCellModel> getUgBookCellModel() {
        // The name is read when the Observable is built, not when it emits.
        final String cellName = value("book_list_name");
        return UgManager.getInstance().getMoreBooks(0).map(response -> {
            // A non-zero code or missing data errors the stream, so subscribers get onError rather
            // than an empty cell.
            if (response.code != 0 || response.data == null) {
                throw new IllegalStateException("ug book list failed, code " + response.code);
            }
            List<ItemDataModel> books = new ArrayList<>();
            List<BookItemModel> items = new ArrayList<>();
            // A null book list gives an empty cell rather than an error.
            if (response.data.books != null) {
                for (ApiBookInfo info : response.data.books) {
                    books.add(ItemDataModel.from(info));
                    items.add(new BookItemModel(info));
                }
            }
            // The cell the cold start book list page starts with; it loads the rest from next_offset.
            UgManager.getInstance().bookCellModel = new com.fenrivel.novel.feature.coldboot.model.UgBookCellModel(
                    cellName, false, items, response.data.hasMore, response.data.nextOffset);
            // The returned cell holds the mall's item models, and the cached one holds
            // BookItemModel copies of the same books; both use the same cellName.
            return new UgBookCellModel(cellName, books);
        });
    }

    public boolean hasConsumedBidInfo() {
        String bookId = getBookId();
        // Counts as consumed only if the current book id equals the stored one. A new book id in
        // later conversion data counts as unconsumed, and a null id never counts as consumed.
        return bookId != null && bookId.equals(prefs.getString("consumed_bid", null));
    }

    public void markBidInfoConsumed() {
        // Stores the current book id; a null id removes the key instead.
        prefs.edit().putString("consumed_bid", getBookId()).apply();
    }

    public boolean isBookMallRefreshed() {
        return bookMallRefreshed;
    }

    public void markBookMallRefreshed() {
        bookMallRefreshed = true;
    }

    /**
     * The books to fall back on when attribution failed (an organic install): the ids the
     * conversion data names under "fail_book_list", comma separated, until they were shown once.
     */
    public List<String> getFailBookList() {
        String ids = value("fail_book_list");
        // Returns null, not an empty list, when there is no list or it was already shown; callers
        // set the shown flag through markFailFirstLaunchShown.
        if (ids == null || prefs.getBoolean("fail_first_launch_shown", false)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        // For example, " 11, ,22" gives ["11", "22"]: blank entries are dropped and spaces
        // trimmed, and a value of only commas gives an empty list.
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    public void markFailFirstLaunchShown() {
        prefs.edit().putBoolean("fail_first_launch_shown", true).apply();
    }

    public void markShown() {
        prefs.edit().putBoolean("first_launch_shown", true).apply();
    }

    /** The book list page: the cached cell of UgManager, then the next pages of the list. */
    public void showBookList(Context context, UgBookCellModel model) {
        // Any popup is dismissed first, so the page and the popup never show together.
        dismissUgDialog();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ColdBootInfiniteActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Marked as shown only after the start call, so a null context leaves the flag unset.
        markShown();
    }

    /** The book list popup with the list's name in its title; closing it dismisses it. */
    public void showPopUps(Context context, UgBookCellModel model) {
        dismissUgDialog();
        if (context == null) {
            return;
        }
        // A fresh dialog is made each time, because the earlier one was dismissed just above.
        AttributionBookListDialog shown = new AttributionBookListDialog(context);
        shown.setBooks(model.getBookList());
        // dismissUgDialog clears the field before dismissing, so a second close tap does nothing.
        shown.setCloseListener(view -> dismissUgDialog());
        // The list is read when the button is pressed, so setBookList calls made in between change
        // which books get added.
        shown.setAddShelfListener(view -> addToShelf(shown, model.getBookList()));
        dialog = shown;
        shown.showDialog();
        shown.showPopupTitle(model.getCellName());
        markShown();
    }

    /** Adds the shown books to the user's shelf; the button spins meanwhile and reads as added after. */
    private static void addToShelf(AttributionBookListDialog shown, List<ItemDataModel> books) {
        List<BookModel> models = new ArrayList<>();
        for (ItemDataModel book : books) {
            // Each book goes in by id alone, as BookType.READ.
            models.add(new BookModel(book.getBookId(), BookType.READ));
        }
        // LOADING is set before subscribing so the spinner shows at once; success then sets ADDED,
        // and any error puts the button back to NORMAL.
        shown.updateState(AddShelfState.LOADING);
        // The shelf write runs on the io scheduler, and the state changes come back on the main
        // thread, where views must be touched.
        BookshelfManager.getInstance().addBookshelf(AccountManager.Companion.getInstance().getUserId(), models)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> shown.updateState(AddShelfState.ADDED), error -> shown.updateState(AddShelfState.NORMAL));
    }

    public void dismissUgDialog() {
        // The field is cleared before dismissing, so a call made during the dismissal finds
        // nothing left to dismiss.
        AttributionBookListDialog shown = dialog;
        dialog = null;
        // A dialog that is no longer showing is simply dropped.
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }

    public void reportColdStartShow(String type) {
        EventLogParams params = new EventLogParams();
        params.put("type", type);
        EventReporter.report("cold_start_show", params);
    }

    /** Every book of the list was read or recorded already, so nothing was shown. */
    public void onUgBooksFiltered() {
        EventLogParams params = new EventLogParams();
        // The current attributed book id is reported, and it may be null.
        params.put("book_id", getBookId());
        EventReporter.report("ug_books_filtered", params);
    }

    /** The mall page left: its popup goes with it. */
    public void release() {
        dismissUgDialog();
    }
}
