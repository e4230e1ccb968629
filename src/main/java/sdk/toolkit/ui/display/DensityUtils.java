/*
 * Converts dp to whole pixels and wraps a shelf item as the one-book list the shelf takes.
 */
package sdk.toolkit.ui.display;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import sdk.novel.feature.library.model.item.BookshelfItem;

/** Sizes of the book end page, and its book as the shelf takes it. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The book to add to the shelf, read as text. */
    public static List<BookModel> toShelfBook(BookshelfItem item) {
        // Returns a one-entry list that cannot be changed; the name and cover are not passed.
        return Collections.singletonList(new BookModel(item.bookId, BookType.READ));
    }
}
