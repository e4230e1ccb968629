/*
 * Extends ItemDataModel with a series' status, categories, texts and a shown flag.
 */
package series

import model.ItemDataModel

/** A series in an actor's list: id, title, cover, categories and its status code. */
class Drama : ItemDataModel() {
    var status: Int = 0

    /**
     * Non-null, and starts empty.
     */
    var categories: List<Category> = emptyList()

    /** The line under the title and the series' summary (rank page rows). */
    var subtitle: String? = null

    var description: String = ""

    /** Set once the item's impression is reported, so it is reported once. */
    @Transient
    var isShown: Boolean = false

    /**
     * name defaults to empty, so a Category can be built with no arguments.
     */
    class Category(val name: String = "")
}
