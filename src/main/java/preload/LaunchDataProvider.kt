/*
 * Wraps a series-id lookup function; get calls it and may return null.
 */
package preload

/** Hands the player page what was preloaded for a series (the preload scene), if anything. */
class LaunchDataProvider(private val provider: (String) -> String?) {
    fun get(seriesId: String): String? = provider(seriesId)
}
