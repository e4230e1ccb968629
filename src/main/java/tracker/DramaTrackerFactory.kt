/*
 * create returns the source itself when it has text, so "shelf" stays "shelf".
 */
package tracker

object DramaTrackerFactory {
    /** The record of where a shelf change comes from; "unknown" when the source is not known. */
    @JvmStatic
    fun create(source: String?): String = if (source.isNullOrEmpty()) "unknown" else source
}
