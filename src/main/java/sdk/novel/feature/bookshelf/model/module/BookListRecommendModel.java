/*
 * Adds a heading and a list of book rows to a module. The list starts empty, not null, so rows can
 * be added at once.
 */
package sdk.novel.feature.bookshelf.model.module;

import java.util.ArrayList;
import java.util.List;

import sdk.novel.feature.bookshelf.model.book.ItemBookModel;

/** A recommendation of a list of books, under a heading. */
public class BookListRecommendModel extends RecommendModel {
    public String recommendText;
    public List<ItemBookModel> bookList = new ArrayList<>();
}
