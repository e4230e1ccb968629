/*
 * Keeps one manager per application context and recreates it when that context changes. It holds
 * the "ug" preferences plus in-memory attribution, invite, device id and book list state, which
 * other classes read and write directly. getMoreBooks builds a paged book list request whose lead
 * book comes from afData. getCommonParams gives the fields that uploads carry.
 */
package lib.novel.feature.growth.ug;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import io.reactivex.Observable;
import lib.core.network.ServiceFactory;
import lib.core.network.annotation.HttpRoute;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.novel.feature.growth.ug.invite.InviteInfo;

/**
 * The user growth state of this install: the attribution data AppsFlyer delivered, what was
 * uploaded of it ("ug" preferences), invitations, and the server calls of user growth.
 */
public class UgManager {
    private static UgManager instance;

    public final SharedPreferences prefs;
    public final UgRequestService requestService = new UgRequestService();
    public Map<String, Object> afData;
    public InviteInfo pendingInvite;
    public InviteInfo currentInvite;
    /**
     * Empty until the device id callback sets it, so common params built earlier carry "".
     */
    public String deviceId = "";
    /** The book list the attributed install starts with; the cold start pages show it. */
    public UgBookCellModel bookCellModel;
    /**
     * Created on the first getMoreBooks call and reused after that.
     */
    private BookListRoutes bookListRoutes;

    protected UgManager(Context context) {
        prefs = context.getSharedPreferences("ug", Context.MODE_PRIVATE);
    }

    private Context context;

    /** One manager per application (a new application, as in each test, gets a new one). */
    public static synchronized UgManager getInstance() {
        Context app = BaseApplication.getAppContext();
        // Contexts are compared by identity, so a new application gets a fresh manager with its
        // own state. The stored context drives this check on the next call.
        if (instance == null || instance.context != app) {
            instance = new UgManager(app);
            instance.context = app;
        }
        return instance;
    }

    /** Whether the user went through the first-launch guide; set once it is finished. */
    public boolean isOnboardingDone() {
        return prefs.getBoolean("onboarding_done", false);
    }

    /** The fields every user growth upload carries. */
    public Map<String, Object> getCommonParams() {
        // A new LinkedHashMap is built on each call, so callers may add fields; device_id comes
        // before package.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("device_id", deviceId);
        params.put("package", BaseApplication.getAppContext().getPackageName());
        return params;
    }

    /** The next page of the cold start book list, from the offset. */
    public Observable<BookListResponse> getMoreBooks(long offset) {
        if (bookListRoutes == null) {
            bookListRoutes = ServiceFactory.create(BookListRoutes.class);
        }
        BookListRequest request = new BookListRequest();
        request.offset = offset;
        // The page size is fixed at 10. For later pages, pass the response's data.nextOffset as
        // offset while data.hasMore is true.
        request.limit = 10;
        // The attributed book ("book_id" of the conversion data) leads the list.
        Object bookId = afData != null ? afData.get("book_id") : null;
        // Any value type becomes text, so a book_id of 123 becomes "123". With no afData or no
        // key, bookId stays null.
        request.bookId = bookId != null ? String.valueOf(bookId) : null;
        return bookListRoutes.getBookList(request);
    }

    public interface BookListRoutes {
        @HttpRoute("$GET /i18n_novel/ug/book_list/v1/")
        Observable<BookListResponse> getBookList(BookListRequest request);
    }

    public static final class BookListRequest {
        public long offset;
        public long limit;
        @SerializedName("book_id")
        public String bookId;
    }

    public static class BookListResponse {
        public int code;
        public BookListData data;
    }

    public static final class BookListData {
        public List<ApiBookInfo> books;
        @SerializedName("has_more")
        public boolean hasMore;
        @SerializedName("next_offset")
        public long nextOffset;
    }
}
