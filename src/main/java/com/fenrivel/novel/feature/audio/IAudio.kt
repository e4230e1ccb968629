/*
 * Declares the audio service that other modules reach through the service lookup. It gives access
 * to the shared audio data, player, reporter, global play manager and float state. It also has the
 * one call that loads a book, starts it playing and opens its audio page.
 */
package com.fenrivel.novel.feature.audio

import android.content.Context
import app.novel.business.feature.audio.report.AudioReporter
import app.novel.feature.audio.manager.AudioDataManager
import app.novel.main.feature.audio.AudioFloatState
import com.bytedance.news.common.service.manager.IService
import com.fenrivel.baselib.report.PageRecorder
import com.fenrivel.novel.speech.global.GlobalPlayManager
import shared.speech.sdk.core.player.AudioPlayManager

/** Listening to a book: the audio page, the player, and the global audio bar shown over other pages. */
interface IAudio : IService {
    /** The book the audio page opens next (set before openAudioPage). */
    fun getAudioController(): AudioDataManager

    /**
     * The speech SDK's player, which openAudioPage gives the voice, speed and chapters.
     */
    fun getAudioPlayer(): AudioPlayManager

    fun getAudioReporter(): AudioReporter

    /** Shows the global audio bar over a page (show(activity)) or hides it (dismiss()). */
    fun getPlayHelper(): GlobalPlayManager

    fun getFloatState(): AudioFloatState

    /**
     * Loads the book's chapters, plays from chapterId (the first chapter when it is not one of
     * them) and opens the audio page; a book without chapters opens the page with its error view.
     */
    fun openAudioPage(
        context: Context,
        bookId: String?,
        chapterId: String?,
        enterFromParams: PageRecorder?,
        from: String?,
        needShowPlayFeedDialog: Boolean,
        needShowPopChangeDialog: Boolean
    )
}
