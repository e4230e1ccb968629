/*
 * Keeps the similar-book offer's state for one feed card's data and hands it to whichever card is
 * bound to that data now. A caller claims the request with prepareRequest and runs ExpandCallback.
 * Its answer comes back through onLoaded, which stores the books and dispatches to the current
 * callback. Later binds call dispatch again to replay the state. The companion holds process-wide
 * state: the opened books, the expand count, and the experiment config. The count and the last
 * expand time are kept in a private SharedPreferences file.
 */
package app.core.biz.mall.page.infinite.similar

import android.content.Context
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookData
import com.fenrivel.novel.rpc.model.CellViewData
import core.shared.main.mall.model.cell.BookCell
import lib.novel.biz.config.ABTestManager
import app.core.biz.settings.model.RecommendAbConfig

/**
 * The books like a feed card's own, asked for once the user opened the card's book from it. The
 * tracker keeps the state of that offer for the card's data (asked, loaded, shown, disliked) and
 * hands it to the card now showing the data (the callback).
 */
class ExpandTracker(private val data: InfiniteBookData) {
    /** What a feed card does with the offer. */
    interface Callback {
        /** The loaded books show again (source 3). */
        fun onShow(isExposure: Boolean)

        /** The loaded books show again after the user opened the card again (source 1). */
        fun onButtonShow(isExposure: Boolean)

        /** The card's book was disliked: the offer goes away. */
        fun onBookDisliked(reason: String)

        /** The books came: the card shows them (source 2). */
        fun onRecommendLoaded(cell: BookCell, bookId: String, isExposure: Boolean)

        /** Whether the card shows this book now; a recycled card shows another. */
        fun isShowingBook(bookId: String): Boolean
    }

    /** A card whose book the user opened, and the module it was in. */
    class TriggerRecord(val bookId: String, val moduleName: String)

    /** Set once the user opened the card's book from it; until then passive binds do nothing. */
    var isTriggered = false
    /**
     * Together with hasExpanded, this picks dispatch's replay: expanded once but folded now gives
     * onButtonShow, and anything else gives onShow.
     */
    var isExpanded = false
    var hasExpanded = false
    /** Whether this card's first expand was counted in expandCount. */
    var isCounted = false
    var isDisliked = false
    /** Set once the loaded books were handed to a card. */
    var isFinished = false
    /**
     * The card bound to this data now. While it is null, an answer only waits in recommendCell for
     * the next dispatch.
     */
    var callback: Callback? = null
    /**
     * Stays null when the answer failed or held only the card's own book. In that case dispatch
     * sends nothing unless the book is disliked.
     */
    var recommendCell: BookCell? = null
    /**
     * Blocks a second request while one is running. Only onLoaded clears it.
     */
    private var requesting = false

    /**
     * A missing cell name becomes an empty string, worked out once on first use.
     */
    val moduleName: Lazy<String> = lazy { data.getCellEngName() ?: "" }

    /**
     * Empty when the data has no first book.
     */
    fun getBookId(): String = data.firstBook()?.bookId ?: ""

    /** Whether a read at readTime (ms) is recent enough for the offer to come back. */
    fun isWithinInterval(readTime: Long): Boolean =
        readTime > 0 && System.currentTimeMillis() - readTime <= recommendConfig.value.getIntervalMinutes() * 60000

    /** Marks a request as sent; false when one is already on its way (unless forced). */
    fun prepareRequest(force: Boolean): Boolean {
        // force sends a request even while one is running. The first answer to come back then
        // clears the flag.
        if (requesting && !force) {
            return false
        }
        requesting = true
        return true
    }

    /** The answer of the request: books other than the card's own, or none on a failure. */
    fun onLoaded(cell: CellViewData?) {
        requesting = false
        if (cell != null) {
            val loaded = BookCell(cell)
            // The card's own book is dropped. An answer of [A, B, C] for a card on B keeps [A, C].
            // An answer of only [B] leaves an empty list, so recommendCell keeps its earlier
            // value.
            loaded.getBookList().removeAll { it.bookId == getBookId() }
            if (loaded.getBookList().isNotEmpty()) {
                recommendCell = loaded
            }
        }
        // Goes to the card bound now, which may not be the one that asked.
        dispatch(callback)
    }

    /** Tells the card showing this data what the offer's state is. */
    fun dispatch(callback: Callback?) {
        val target = callback ?: return
        val bookId = getBookId()
        // A recycled card shows another book, so the offer is not handed to it.
        if (!target.isShowingBook(bookId)) {
            return
        }
        val cell = recommendCell
        // Order matters. A dislike wins over everything, and without books nothing is sent. The
        // first delivery is onRecommendLoaded. Later binds replay with onShow or onButtonShow,
        // always with isExposure false.
        when {
            isDisliked -> target.onBookDisliked("")
            cell == null -> return
            !isFinished -> {
                isFinished = true
                // isFinished is set before the call, so even a re-entrant dispatch delivers the
                // books through onRecommendLoaded only once.
                target.onRecommendLoaded(cell, bookId, !cell.isShown())
            }
            hasExpanded && !isExpanded -> target.onButtonShow(false)
            else -> target.onShow(false)
        }
    }

    companion object {
        /**
         * Name of the SharedPreferences file that holds expand_count and last_expand_time.
         */
        private const val STORE = "unlimited_similar_book"

        /** The cards whose book the user opened, by book id. */
        @JvmField
        val triggeredBooks = mutableMapOf<String, TriggerRecord>()

        /**
         * Read from the experiment once per process, with a fresh RecommendAbConfig as the
         * fallback. With its 30 minutes, isWithinInterval allows 1,800,000 ms: a read 29 minutes
         * ago passes and one 31 minutes ago does not. A readTime of 0 or below never passes.
         */
        val recommendConfig: Lazy<RecommendAbConfig> =
            lazy { ABTestManager.getABValue("unlimited_similar_book_recommend_v418", RecommendAbConfig()) }

        /** How many cards the user opened since the count was last reset. */
        @JvmField
        var expandCount = 0L

        /**
         * Opened through the application context on each call, in private mode.
         */
        private fun store() = BaseApplication.getAppContext().getSharedPreferences(STORE, Context.MODE_PRIVATE)

        /**
         * Returns 0 until a count has been saved.
         */
        fun loadExpandCount(): Long = store().getLong("expand_count", 0L)

        /**
         * apply writes in the background, and later reads in this process already see the new
         * value.
         */
        fun saveExpandCount(count: Long) {
            store().edit().putLong("expand_count", count).apply()
        }

        fun saveLastExpandTime(time: Long) {
            store().edit().putLong("last_expand_time", time).apply()
        }
    }
}
