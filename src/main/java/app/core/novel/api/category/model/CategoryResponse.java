/*
 * Holds the decoded category list answer: a status code and message beside a data body whose
 * categories come with their filter rules.
 */
package app.core.novel.api.category.model;

import com.fenrivel.novel.rpc.model.CategoryFilterRule;
import com.fenrivel.novel.rpc.model.CategoryItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The category list: the categories and the filter rules their books can be narrowed by. */
public class CategoryResponse {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public List<CategoryItem> categories;
        /**
         * The JSON key differs from the field name, so the annotation maps category_filter onto
         * it.
         */
        @SerializedName("category_filter")
        public List<CategoryFilterRule> categoryFilter;
    }
}
