/*
 * Gives the tab controller untyped, or null; callers must cast it.
 */
package datasource

/** The page a layer dialog is opened from: the controller of its tab, when it has one. */
interface ReaderDataSource {
    fun getTabController(): Any?
}
