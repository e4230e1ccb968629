/*
 * A singleton, reached through getInstance, over one private preferences file that holds a speed
 * and a voice id for each book under speed_<id> and tone_<id>. getConfig reads both together. The
 * companion also exposes SpeedOptions' values and names as lists.
 */
package shared.novel.app.audio.data

import android.content.Context
import app.novel.feature.audio.manager.SpeedOptions
import com.fenrivel.baselib.base.BaseApplication

/** The speed and the voice chosen for each book, kept in the "audio_book_config" preferences. */
class AudioSpeedManager private constructor() {
    /** toneId 0 when no voice was chosen for the book. */
    class BookAudioConfig(val speed: Float, val toneId: Int)

    private val preferences
        get() = BaseApplication.getAppContext().getSharedPreferences("audio_book_config", Context.MODE_PRIVATE)

    /**
     * A null bookId reads the keys speed_null and tone_null. A book with no saved speed gets the
     * SpeedOptions entry at DEFAULT_INDEX.
     */
    fun getConfig(bookId: String?): BookAudioConfig =
        BookAudioConfig(
            preferences.getFloat("speed_$bookId", SpeedOptions.values[SpeedOptions.DEFAULT_INDEX]),
            preferences.getInt("tone_$bookId", 0)
        )

    fun getBookSpeed(bookId: String?): BookAudioConfig = getConfig(bookId)

    fun saveSpeed(bookId: String, speed: Float) {
        preferences.edit().putFloat("speed_$bookId", speed).apply()
    }

    fun saveToneId(bookId: String, toneId: Int) {
        preferences.edit().putInt("tone_$bookId", toneId).apply()
    }

    companion object {
        private val manager = AudioSpeedManager()

        @JvmField
        val speedValues: List<Float> = SpeedOptions.values.toList()

        @JvmField
        val speedNames: List<String> = SpeedOptions.modes.toList()

        @JvmStatic
        fun getInstance(): AudioSpeedManager = manager
    }
}
