/*
 * Declares four constants whose ordinals, 0 to 3, follow this declaration order.
 */
package shared.novel.business.widget;

/** The home-screen widgets the app offers, in the order the add-widget guide relies on. */
public enum WidgetType {
    BOOKSHELF,
    SINGLE_BOOK_SMALL,
    SINGLE_BOOK_BIG,
    GOLD_TASKS
}
