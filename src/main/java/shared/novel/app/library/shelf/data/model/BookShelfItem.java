/*
 * Gson maps these fields to and from the snake_case keys of the JSON that BookShelfManager stores.
 */
package shared.novel.app.library.shelf.data.model;

import com.google.gson.annotations.SerializedName;

/** A book on the user's shelf. */
public final class BookShelfItem {
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("book_name")
    public String bookName;
    @SerializedName("add_time")
    public long addTime;
}
