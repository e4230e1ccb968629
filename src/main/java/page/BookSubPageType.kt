/*
 * A single-constant enum, used as the type of ActorPageInfo's subPageType.
 */
package page

/** Where a series page is opened from inside another page. */
enum class BookSubPageType {
    CATALOG_DIALOG_RECOMMEND,
}
