/*
 * Counts whole days since the epoch in local time. At UTC+8 an offset of 28,800,000 ms is added
 * before dividing by 86,400,000.
 */
package daystamp

import java.util.Calendar

/** Numbers calendar days in the device's time zone, so two times on the same day give one stamp. */
object DayStamp {
    @JvmStatic
    fun currentDay(): Long {
        val calendar = Calendar.getInstance()
        val now = calendar.timeInMillis
        val offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
        return Math.floorDiv(now + offset, 24L * 60 * 60 * 1000)
    }
}
