/*
 * One shelf request: which series ids, add or remove, and an optional source.
 */
package actors

/** A request to add (collect) or remove series of a season list to/from the bookshelf. */
interface ICollectRelatedDramaListener {
    fun getSeriesIds(): List<String>

    fun isCollect(): Boolean

    /** Where the request comes from, for the shelf's record. */
    fun getSource(): String?
}
