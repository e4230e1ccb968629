/*
 * Per-book state of the audio page. It holds the metadata, the ordered chapter list that
 * AudioDataManager fills, and the IDs of chapters marked unavailable. getChapterState reads the
 * list and the set to tell the player what to do at a chapter. getPlayInfo turns that answer into
 * an availability, set beside the player's voice list.
 */
package app.novel.feature.audio.manager

import com.fenrivel.novel.rpc.model.ItemTtsAvailability
import com.fenrivel.novel.rpc.model.TtsToneInfo
import shared.speech.sdk.core.player.AudioPlayManager

/** The book the audio page plays: its name, cover and chapters, and which chapters have no text to speak. */
class AudioBookRepository(val bookId: String, var bookName: String?, var coverUrl: String?) {
    class Chapter(val chapterId: String, val title: String?)

    /** What one chapter offers: the voices, the voice it plays in and whether it can be heard at all. */
    class ItemPlayInfo(
        val ttsToneInfos: List<TtsToneInfo>,
        val audioToneId: Int,
        val ttsAvailability: ItemTtsAvailability
    )

    val chapters = mutableListOf<Chapter>()
    /**
     * Only grows; nothing here removes an ID once it is marked.
     */
    private val unavailable = mutableSetOf<String>()

    fun markUnavailable(chapterId: String) {
        unavailable.add(chapterId)
    }

    /**
     * null when the chapter can be heard; else STATE_NONE_STOP (nothing to hear from here on: an
     * unknown chapter, a book with no chapters, or the last chapter), STATE_SEVERAL_NEXT (the next
     * chapter can't be heard either) or STATE_ONE_NEXT (the player goes on to the next chapter).
     */
    fun getChapterState(chapterId: String): Int? {
        // Linear search by ID; with duplicates, the first match counts.
        val index = chapters.indexOfFirst { it.chapterId == chapterId }
        if (index < 0) return STATE_NONE_STOP
        // Checked after the index, so an unknown ID stops even though it was never marked.
        if (chapterId !in unavailable) return null
        // Example: chapters a, b and c, with b and c marked. Then b gives STATE_SEVERAL_NEXT, c
        // gives STATE_NONE_STOP and a gives null.
        val next = chapters.getOrNull(index + 1) ?: return STATE_NONE_STOP
        return if (next.chapterId in unavailable) STATE_SEVERAL_NEXT else STATE_ONE_NEXT
    }

    fun getPlayInfo(chapterId: String, toneId: Int): ItemPlayInfo {
        // VOICES and VOICE_NAMES are paired by index, so VOICE_NAMES needs at least as many
        // entries as VOICES.
        val tones = AudioPlayManager.VOICES.mapIndexed { i, id ->
            TtsToneInfo().apply {
                this.id = id.toInt()
                title = AudioPlayManager.VOICE_NAMES[i]
            }
        }
        // Any non-null state reports NoTtsData, even the state of an unknown chapter.
        val availability =
            if (getChapterState(chapterId) == null) ItemTtsAvailability.Available else ItemTtsAvailability.NoTtsData
        return ItemPlayInfo(tones, toneId, availability)
    }

    companion object {
        const val STATE_NONE_STOP = 1001
        const val STATE_SEVERAL_NEXT = 1002
        const val STATE_ONE_NEXT = 1003
    }
}
