/*
 * Keeps one replaceable ReadingConfig and builds history entries from a config passed in, which
 * need not be the stored one.
 */
package config

import history.HistoryEntry

/** Which pages leave an entry in the reading history. */
object ReadingConfigManager {
    class ReadingConfig(
        /** A visited series (an actor's page) counts as read. */
        val recordSeries: Boolean = true,
        val recordBooks: Boolean = true
    )

    private var config = ReadingConfig()

    @JvmStatic
    fun getConfig(): ReadingConfig = config

    @JvmStatic
    fun setConfig(value: ReadingConfig) {
        config = value
    }

    /** The history entry of a visit, or null when the config records no such visit or the id is blank. */
    @JvmStatic
    fun buildHistoryEntry(config: ReadingConfig, bookId: String, isSeries: Boolean): HistoryEntry? {
        // Blank covers whitespace-only ids. After that, the visit kind picks the flag: for
        // example, isSeries with recordSeries false gives null. The entry is stamped with the time
        // it is built.
        if (bookId.isBlank()) return null
        val enabled = if (isSeries) config.recordSeries else config.recordBooks
        return if (enabled) HistoryEntry(bookId, isSeries, System.currentTimeMillis()) else null
    }
}
