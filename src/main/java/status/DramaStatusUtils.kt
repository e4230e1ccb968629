/*
 * Tests a series' status code against two fixed values; isLocked and isHidden only forward to
 * those two tests.
 */
package status

/** Reads a series' status code: which series may not be opened. */
object DramaStatusUtils {
    /** Taken down. */
    const val STATUS_BANNED = 3

    /** For adults only. */
    const val STATUS_MATURE = 4

    /**
     * True only for 3; every other code, 4 included, gives false.
     */
    @JvmStatic
    fun isBanBook(status: Int): Boolean = status == STATUS_BANNED

    /**
     * True only for 4.
     */
    @JvmStatic
    fun isMatureBitchPunkBook(status: Int): Boolean = status == STATUS_MATURE

    /** Taken down: may not be opened. */
    @JvmStatic
    fun isLocked(status: Int): Boolean = isBanBook(status)

    /** Hidden from general lists (adults only). */
    @JvmStatic
    fun isHidden(status: Int): Boolean = isMatureBitchPunkBook(status)
}
