/*
 * Implements the audio service: it hands out the shared audio singletons and opens a book's audio
 * page. openAudioPage records where the page was opened from and loads the book's chapter list. It
 * then sets the player's voice and speed, starts playback at the wanted chapter and opens the page
 * through startPage. The global play manager's current item gets the same book, chapter and voice
 * as the player, so the two agree.
 */
package com.fenrivel.novel.feature.audio

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.novel.business.feature.audio.report.AudioReporter
import app.novel.feature.audio.manager.AudioDataManager
import app.novel.feature.audio.manager.SpeedOptions
import app.novel.feature.audio.manager.ToneHelper
import app.novel.main.feature.audio.AudioFloatState
import com.fenrivel.baselib.report.PageRecorder
import com.fenrivel.novel.speech.global.GlobalPlayManager
import com.fenrivel.novel.speech.page.AudioPlayActivity
import shared.novel.app.audio.FullAudioTracker
import shared.speech.sdk.core.SpeechSdk
import shared.speech.sdk.core.player.AudioItem
import shared.speech.sdk.core.player.AudioPlayManager

class AudioImpl : IAudio {
    override fun getAudioController(): AudioDataManager = AudioDataManager.getInstance()

    override fun getAudioPlayer(): AudioPlayManager = SpeechSdk.getAudioPlayManager()

    override fun getAudioReporter(): AudioReporter = AudioReporter

    override fun getPlayHelper(): GlobalPlayManager = GlobalPlayManager.instance

    /**
     * Builds a new float state over the global play manager on every call.
     */
    override fun getFloatState(): AudioFloatState = AudioFloatState(GlobalPlayManager.instance)

    override fun openAudioPage(
        context: Context,
        bookId: String?,
        chapterId: String?,
        enterFromParams: PageRecorder?,
        from: String?,
        needShowPlayFeedDialog: Boolean,
        needShowPopChangeDialog: Boolean
    ) {
        // With no book id, nothing is loaded and no page opens.
        if (bookId.isNullOrEmpty()) return
        FullAudioTracker.getInstance().pageRecorder = enterFromParams
        val globalPlayManager = GlobalPlayManager.instance
        AudioDataManager.getInstance().load(bookId) { book ->
            val start = book.chapters.indexOfFirst { it.chapterId == chapterId }.coerceAtLeast(0)
            // With no chapters, getOrNull(0) is null, so the page gets the requested id, or ""
            // when that is null too.
            val startId = book.chapters.getOrNull(start)?.chapterId ?: chapterId ?: ""
            if (book.chapters.isNotEmpty()) {
                // The book's own voice and speed, else the recommended voice and the normal speed.
                val config = SpeedOptions.repository().getConfig(bookId)
                val tone = if (config.toneId > 0) config.toneId else AudioPlayManager.VOICES[0].toInt()
                ToneHelper.instance().request(tone)
                val player = SpeechSdk.getAudioPlayManager()
                player.setSpeed(config.speed)
                globalPlayManager.currentPlayInfo = AudioItem(bookId, startId, tone.toString())
                // The player gets the whole chapter id list, the start index and the same voice,
                // as a Long.
                player.play(bookId, book.chapters.map { it.chapterId }, start, tone.toLong())
            }
            // The page opens whether or not the book had chapters, with the same start id the play
            // info holds.
            startPage(context, bookId, startId, enterFromParams)
        }
    }

    companion object {
        /** Opens the audio page of the book at the chapter, without touching the player. */
        @JvmStatic
        fun startPage(context: Context, bookId: String, chapterId: String, enterFromParams: PageRecorder?) {
            val intent = Intent(context, AudioPlayActivity::class.java)
                .putExtra("bookId", bookId)
                .putExtra("chapterId", chapterId)
                .putExtra(PageRecorder.EXTRA, enterFromParams)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an activity, such as the application.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
