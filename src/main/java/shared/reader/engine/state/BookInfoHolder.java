/*
 * Shares the current book between threads as an untyped, volatile object.
 */
package shared.reader.engine.state;

/** The book being read, once a page has put it here. */
public final class BookInfoHolder {
    public volatile Object book;
}
