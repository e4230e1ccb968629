/*
 * BookShowReporter sets hasShown so that an item's show is reported only once.
 */
package sdk.novel.feature.bookshelf.model.book;

/** A shown item of a list, and whether its show was reported. */
public class BaseItemModel {
    public boolean hasShown;
}
