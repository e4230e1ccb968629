/*
 * One-method interface through which a detail page closes its activity.
 */
package app.core.novel.pages.detail.contract

/** Leaves the detail page. */
interface BookDetailNavigator {
    fun finishActivity()
}
