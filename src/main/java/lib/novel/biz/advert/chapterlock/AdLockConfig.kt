/*
 * An immutable value of two settings whose defaults are no granted minutes and no extra; toString
 * prints adCount as null when extra is absent.
 */
package lib.novel.biz.advert.chapterlock

/** The chapter lock's setting, handed to the lock pages through their activity's ListenerViewModel. */
class AdLockConfig(
    /** Minutes of reading without the lock granted when the lock's ad fails to load; 0: none. */
    val privilegeMinutes: Long = 0,
    val extra: Extra? = null,
) {
    /** What the first lock's texts show: the number of ads it counts. */
    class Extra(val adCount: Int)

    override fun toString() = "AdLockConfig(privilegeMinutes=$privilegeMinutes, adCount=${extra?.adCount})"
}
