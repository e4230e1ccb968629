/*
 * Plain data holder; callers set and read both fields directly, and each stays null until set.
 */
package shared.app.biz.service.manager;

/** The book being read, as the comment panel shows it. */
public class BookDetail {
    public String bookId;
    public String bookName;
}
