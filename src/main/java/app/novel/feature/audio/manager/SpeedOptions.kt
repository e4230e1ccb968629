/*
 * Three parallel arrays indexed alike. Index 2 holds 1.0 in values, "1.0x" in labels and "1.0" in
 * modes, which is why DEFAULT_INDEX is 2.
 */
package app.novel.feature.audio.manager

import shared.novel.app.audio.data.AudioSpeedManager

/** The speeds the audio page offers, in the order of its speed items. */
object SpeedOptions {
    const val DEFAULT_INDEX = 2

    val values = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

    val labels = arrayOf("0.5x", "0.75x", "1.0x", "1.25x", "1.5x", "2.0x")

    /** The speed as reports name it. */
    val modes = arrayOf("0.5", "0.75", "1.0", "1.25", "1.5", "2.0")

    fun repository(): AudioSpeedManager = AudioSpeedManager.getInstance()
}
