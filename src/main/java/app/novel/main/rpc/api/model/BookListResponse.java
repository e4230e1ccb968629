/*
 * Gson model of a book list reply: code and message describe the outcome, and data holds the
 * categories, their filter rules, the books and whether more follow. Fields missing from the reply
 * stay null, zero or false, so a reply without has_more reads as no more pages.
 */
package app.novel.main.rpc.api.model;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CategoryFilterRule;
import com.fenrivel.novel.rpc.model.CategoryItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of a category's books under a filter value (the value is echoed back). */
public class BookListResponse {
    public int code;
    public String message;
    public String filter;
    public Data data;

    public static class Data {
        public List<CategoryItem> categories;
        @SerializedName("category_filter")
        public List<CategoryFilterRule> categoryFilter;
        public List<ApiBookInfo> books;
        @SerializedName("has_more")
        public boolean hasMore;
    }
}
