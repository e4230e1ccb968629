/*
 * Keeps an in-memory list capped at 100, dropping the oldest from the end. record and getEntries
 * take the object's lock, and getEntries returns a copy so callers cannot change the list.
 */
package history

/** One visit of the reading history. */
data class HistoryEntry(val bookId: String, val isSeries: Boolean, val time: Long)

/** The recent visits, newest first; a book visited again moves to the front. */
object ReadingHistoryManager {
    private const val MAX_ENTRIES = 100
    private val entries = ArrayList<HistoryEntry>()

    @JvmStatic
    @Synchronized
    fun record(entry: HistoryEntry) {
        // An entry counts as the same visit by book id and isSeries alone, so a newer time
        // replaces the old entry.
        entries.removeAll { it.bookId == entry.bookId && it.isSeries == entry.isSeries }
        entries.add(0, entry)
        while (entries.size > MAX_ENTRIES) {
            entries.removeAt(entries.size - 1)
        }
    }

    @JvmStatic
    @Synchronized
    fun getEntries(): List<HistoryEntry> = ArrayList(entries)
}
