/*
 * Declares the reader's HTTP routes as one interface, built lazily by ServiceFactory and shared,
 * together with the JSON shapes they send and receive. Every route answers with a Response
 * envelope. Callers map it through unwrap, so a non-zero code or missing data becomes an
 * ErrorCodeException in the Rx chain instead of a value. ItemRequest serves every read route, with
 * itemId null where the whole book is meant.
 */
package com.fenrivel.novel.reader.providers;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.base.rpc.error.ErrorCodeException;

import io.reactivex.Single;
import lib.core.network.ServiceFactory;
import lib.core.network.annotation.HttpRoute;

/** The reader's routes: a book's details and chapters, a chapter's text, unlocking a chapter. */
public final class ReaderApi {
    /**
     * Created on the first call to get and kept afterwards; get is synchronized, so two threads
     * cannot build two instances.
     */
    private static Routes routes;

    private ReaderApi() {
    }

    public static synchronized Routes get() {
        if (routes == null) {
            routes = ServiceFactory.create(Routes.class);
        }
        return routes;
    }

    public interface Routes {
        @HttpRoute("$GET /i18n_novel/book/detail/v1/")
        Single<Response<ApiBookInfo>> getBookDetail(ItemRequest request);

        @HttpRoute("$GET /i18n_novel/book/directory/v1/")
        Single<Response<Directory>> getDirectory(ItemRequest request);

        @HttpRoute("$GET /i18n_novel/reader/full/v1/")
        Single<Response<Content>> getContent(ItemRequest request);

        @HttpRoute("$POST /i18n_novel/reader/unlock/v1/")
        Single<Response<Content>> unlock(ItemRequest request);

        @HttpRoute("$GET /i18n_novel/reader/book_end/v1/")
        Single<Response<BookEnd>> getBookEnd(ItemRequest request);

        @HttpRoute("$GET /i18n_novel/reader/questionnaire/v1/")
        Single<Response<List<Question>>> getQuestionnaire(ItemRequest request);

        @HttpRoute("$POST /i18n_novel/reader/questionnaire/answer/v1/")
        Single<Response<Answer>> answer(Answer request);
    }

    /** The book end: the book and the rows of books recommended after it. */
    public static final class BookEnd {
        @SerializedName("book_info")
        public ApiBookInfo bookInfo;
        public List<RecommendRow> recommend;
    }

    /**
     * A titled row of recommended books; showType arrives as the server's raw number, unmapped.
     */
    public static final class RecommendRow {
        @SerializedName("show_type")
        public int showType;
        @SerializedName("recommend_text")
        public String recommendText;
        @SerializedName("book_list")
        public List<ApiBookInfo> bookList;
    }

    /** A question asked at the end of a chapter, with the options to choose from. */
    public static final class Question {
        @SerializedName("question_id")
        public String questionId;
        @SerializedName("item_id")
        public String itemId;
        public String title;
        public List<String> options;
    }

    /**
     * Sent as the body of the answer route, and also the type of that route's reply data.
     */
    public static final class Answer {
        @SerializedName("question_id")
        public String questionId;
        public String option;

        public Answer(String questionId, String option) {
            this.questionId = questionId;
            this.option = option;
        }
    }

    /**
     * Shared query of every read route; callers pass a null itemId for book-wide calls such as the
     * directory and the questionnaire.
     */
    public static final class ItemRequest {
        @SerializedName("book_id")
        public String bookId;
        @SerializedName("item_id")
        public String itemId;

        public ItemRequest(String bookId, String itemId) {
            this.bookId = bookId;
            this.itemId = itemId;
        }
    }

    /**
     * Envelope of every answer: code 0 means success, data carries the payload, and message
     * explains a failure.
     */
    public static final class Response<T> {
        public int code;
        public String message;
        public T data;
    }

    /**
     * Catalog answer: the chapters in the server's order, plus serialCount as sent.
     */
    public static final class Directory {
        @SerializedName("item_list")
        public List<Chapter> itemList;
        @SerializedName("serial_count")
        public int serialCount;
    }

    public static final class Chapter {
        @SerializedName("item_id")
        public String itemId;
        public String title;
        /**
         * The server's chapter number, copied into ChapterItem unchanged.
         */
        public int index;
    }

    public static final class Content {
        @SerializedName("item_id")
        public String itemId;
        public String title;
        public String content;
        /**
         * When true the text is withheld, and ReaderDataProvider turns this into a
         * ChapterLockedException.
         */
        @SerializedName("is_locked")
        public boolean locked;
    }

    /** The data of a code 0 answer; any other code fails with the server's message. */
    public static <T> T unwrap(Response<T> response) {
        // Example: {code: 0, data: null} also fails, with code 0 and the server's message, and a
        // null response fails with code -1, so callers never receive null data.
        if (response == null || response.code != 0 || response.data == null) {
            throw new ErrorCodeException(response == null ? -1 : response.code, response == null ? "no answer" : response.message);
        }
        return response.data;
    }
}
