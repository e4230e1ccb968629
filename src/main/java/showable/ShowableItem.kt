/*
 * The field behind isShown is transient, so Gson and Java serialization skip it.
 */
package showable

/** A list row whose first show is reported once: [isShown] is set after the report. */
abstract class ShowableItem {
    @Transient
    var isShown: Boolean = false
}
