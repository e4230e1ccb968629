/*
 * Keeps one JSON array per user, under the key "shelf_" plus the user id, in private preferences.
 * Loading parses the array lazily inside an Observable, and saving overwrites the whole array.
 */
package shared.novel.app.library.shelf.data.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import shared.novel.app.library.shelf.data.model.BookShelfItem;

/** The signed-in user's shelf as this device keeps it, as JSON in the "bookshelf" preferences. */
public final class BookShelfManager {
    public static final Companion Companion = new Companion();
    private static final BookShelfManager INSTANCE = new BookShelfManager();
    private static final Gson GSON = new Gson();

    private BookShelfManager() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("bookshelf", Context.MODE_PRIVATE);
    }

    private static String key() {
        // The account is read on every call, so load and save always use whoever is signed in at
        // that moment.
        return "shelf_" + com.fenrivel.novel.account.AccountManager.account().getUserId();
    }

    /** The shelf, read when subscribed; empty when nothing is kept. */
    public Observable<List<BookShelfItem>> loadBookShelf() {
        return Observable.fromCallable(() -> {
            // Runs when subscribed. The "[]" default gives an empty list for a user with nothing
            // saved, and the null check covers stored JSON "null". Malformed JSON makes Gson
            // throw, and the subscriber receives that as an error.
            List<BookShelfItem> items = GSON.fromJson(prefs().getString(key(), "[]"), new TypeToken<List<BookShelfItem>>() {
            }.getType());
            return items != null ? items : new ArrayList<>();
        });
    }

    public void saveBookShelf(List<BookShelfItem> items) {
        // apply writes in the background. The list replaces everything stored, so callers must
        // pass the full shelf rather than only the books being added.
        prefs().edit().putString(key(), GSON.toJson(items)).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public BookShelfManager getInstance() {
            return INSTANCE;
        }
    }
}
