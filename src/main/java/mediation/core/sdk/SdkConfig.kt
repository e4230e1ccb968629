/*
 * Each property has a getter and no backing field, so every read returns the current value in
 * h.i.a.a rather than one taken at startup. getRegion is @JvmStatic, so Java calls it on the
 * class.
 */
package mediation.core.sdk

/** The hub ad SDK's app and device settings under readable names; they live in h.i.a.a. */
object SdkConfig {
    val appId: String get() = h.i.a.a.b
    val appName: String get() = h.i.a.a.c
    val channel: String get() = h.i.a.a.g
    val versionCode: String get() = h.i.a.a.d
    val versionName: String get() = h.i.a.a.e
    val updateVersionCode: String get() = h.i.a.a.f
    val userId: Long get() = h.i.a.a.o
    val installId: String get() = h.i.a.a.j
    val deviceId: String get() = h.i.a.a.k
    val language: String get() = h.i.a.a.i

    @JvmStatic
    fun getRegion(): String = h.i.a.a.a()
}
