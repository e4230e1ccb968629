/*
 * Declares the two HTTP routes of the listening feature and their Gson models. get creates the
 * Routes service once through ServiceFactory and hands the same instance out after that. Both
 * routes take an ItemRequest and return an RxJava Single of the Response envelope.
 */
package app.novel.feature.audio.manager;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import io.reactivex.Single;
import lib.core.network.ServiceFactory;
import lib.core.network.annotation.HttpRoute;

/** The routes the listening feature uses: a book's chapters and a chapter's text. */
public final class AudioApi {
    private static Routes routes;

    private AudioApi() {
    }

    /**
     * Synchronized, so two threads calling for the first time at once still create only one
     * service.
     */
    public static synchronized Routes get() {
        if (routes == null) {
            routes = ServiceFactory.create(Routes.class);
        }
        return routes;
    }

    public interface Routes {
        @HttpRoute("$GET /i18n_novel/book/directory/v1/")
        Single<Response<Directory>> getDirectory(ItemRequest request);

        @HttpRoute("$GET /i18n_novel/reader/full/v1/")
        Single<Response<Content>> getContent(ItemRequest request);
    }

    public static final class ItemRequest {
        /**
         * The serialized names map the Java fields to the snake_case keys of the request.
         */
        @SerializedName("book_id")
        public String bookId;
        @SerializedName("item_id")
        public String itemId;
    }

    /** The answer envelope: code 0 carries the data. */
    public static final class Response<T> {
        public int code;
        public String message;
        public T data;
    }

    public static final class Directory {
        @SerializedName("item_list")
        public List<Item> itemList;
    }

    public static final class Item {
        @SerializedName("item_id")
        public String itemId;
        public String title;
    }

    /** A chapter's text; empty while the chapter is locked. */
    public static final class Content {
        public String content;
        /**
         * Maps is_locked to isLocked. When the key is absent the field keeps Gson's default,
         * false.
         */
        @SerializedName("is_locked")
        public boolean isLocked;
    }
}
