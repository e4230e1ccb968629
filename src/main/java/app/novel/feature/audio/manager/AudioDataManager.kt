/*
 * Process-wide holder of the current AudioBookRepository, which also serves as the speech SDK's
 * text provider. load fills a repository's chapters from the directory route. fetchText serves
 * chapter text from the content route and marks chapters whose text is empty or failed as
 * unavailable. The repository changes made here are posted to the main thread.
 */
package app.novel.feature.audio.manager

import android.os.Handler
import android.os.Looper
import lib.novel.base.log.Logger
import shared.speech.sdk.core.SpeechSdk
import shared.speech.sdk.core.TextProvider
import shared.speech.sdk.core.player.AudioPlayManager

/**
 * The book being listened to (its repository) and where the speech player gets each chapter's
 * text: both come from the API server.
 */
class AudioDataManager private constructor() : TextProvider {
    class BookAudioInfo(val bookId: String, val recommendToneId: Int)

    var repository: AudioBookRepository? = null
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        // Registers the single instance with SpeechSdk as soon as it is built, which happens when
        // the companion creates it.
        SpeechSdk.textProvider = this
    }

    /** The book the audio page opens next, as the page that opens it knows it. */
    fun setCurrentBook(bookId: String?, bookName: String?, coverUrl: String?, language: String?) {
        // Replaces the repository even for the same book, dropping its chapters and unavailable
        // marks. A null ID becomes an empty string.
        repository = AudioBookRepository(bookId ?: "", bookName, coverUrl)
    }

    /** The voice recommended for the book: the player's own first voice. */
    fun getBookAudioInfo(bookId: String?): BookAudioInfo? =
        repository?.takeIf { it.bookId == bookId }?.let { BookAudioInfo(it.bookId, AudioPlayManager.VOICES[0].toInt()) }

    /**
     * Loads the chapters of the book into its repository (a new one unless it is the current book)
     * and then calls back on the main thread; a failed load leaves the book without chapters.
     */
    fun load(bookId: String, onLoaded: (AudioBookRepository) -> Unit) {
        // Reuses the current repository when the ID matches, so its unavailable marks survive.
        // Otherwise a new one replaces it at once, before the request completes.
        val book = repository?.takeIf { it.bookId == bookId } ?: AudioBookRepository(bookId, null, null)
        repository = book
        val request = AudioApi.ItemRequest().apply { this.bookId = bookId }
        AudioApi.get().getDirectory(request).subscribe({ response ->
            mainHandler.post {
                // Clears first, so a reload replaces the list rather than appending to it. A
                // missing data or item_list leaves the list empty.
                book.chapters.clear()
                response.data?.itemList?.forEach { book.chapters.add(AudioBookRepository.Chapter(it.itemId, it.title)) }
                onLoaded(book)
            }
        }, { error ->
            Logger.e(TAG, "load chapters of %s failed: %s", bookId, error)
            mainHandler.post {
                // The same clear on failure, so onLoaded always runs and sees an empty list rather
                // than stale chapters.
                book.chapters.clear()
                onLoaded(book)
            }
        })
    }

    /** A chapter with no text (a locked one) is marked as one that can't be heard. */
    override fun fetchText(bookId: String, itemId: String, callback: TextProvider.Callback) {
        // Only itemId goes into the request; bookId is used here only to find the repository to
        // mark.
        val request = AudioApi.ItemRequest().apply { this.itemId = itemId }
        AudioApi.get().getContent(request).subscribe({ response ->
            val text = response.data?.content
            if (text.isNullOrEmpty()) {
                // Posted to the main thread and checked against the current book when it runs, so
                // text arriving after a switch of book marks nothing.
                mainHandler.post { repository?.takeIf { it.bookId == bookId }?.markUnavailable(itemId) }
            }
            // The callback gets the text at once, even when it is null or empty, and may run
            // before the posted mark does.
            callback.onText(text)
        }, { error ->
            Logger.e(TAG, "text of %s failed: %s", itemId, error)
            mainHandler.post { repository?.takeIf { it.bookId == bookId }?.markUnavailable(itemId) }
            // ERROR_FETCH is the one error code this provider reports.
            callback.onError(ERROR_FETCH)
        })
    }

    companion object {
        private const val TAG = "AudioDataManager"
        const val ERROR_FETCH = 3001
        private val manager = AudioDataManager()

        @JvmStatic
        fun getInstance(): AudioDataManager = manager
    }
}
