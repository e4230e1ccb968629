/*
 * Keeps per-card state for an infinite-feed book card: an A/B gate on expansion, the expanded
 * flags, a cached abstract and height, and an ExpandTracker for similar-book recommendations. The
 * holder reads isAbstractExpanded when binding and calls tryShowRecommend. That method records
 * explicit expansions in the tracker and then either replays the tracker's callback or schedules a
 * debounced request.
 */
package com.fenrivel.novel.pages.bookmall.holder

import app.core.base.task.TaskScheduler
import shared.core.biz.mall.model.book.BookInfo
import app.core.feature.mall.ui.card.model.BookCardData
import app.core.biz.mall.page.infinite.similar.ExpandCallback
import app.core.biz.mall.page.infinite.similar.ExpandTracker
import com.fenrivel.novel.history.record.ReadRecordManager
import lib.novel.biz.config.ABTestManager
import app.core.novel.settings.config.ExpandAbConfig
import app.core.biz.settings.model.RecommendAbConfig
import app.ui.kit.ext.postDebounce
import com.fenrivel.novel.rpc.model.CellViewData

/**
 * 无限流展开书籍数据类
 */
open class InfiniteBookData(data: CellViewData) : BookCardData(data) {
    /**
     * Read once per instance; mode 1, which is also the default config's mode, allows expansion.
     */
    val allowExpand = ABTestManager.getConfigValue(
        "infinite_allow_expand_v415",
        ExpandAbConfig().apply { putMode(1) }
    ).mode() == 1

    @Transient
    val expandTracker: ExpandTracker = ExpandTracker(this@InfiniteBookData)

    @Transient
    var abstractText: CharSequence = ""

    var isRecommendExpanded = false

    // 展开后的高度，未记录时为 -1
    var expandedHeight = -1f
    var isExpanded = false
    /**
     * While allowExpand is false this reads as collapsed even if isExpanded was set.
     */
    fun isAbstractExpanded(): Boolean {
        if (!allowExpand) {
            return false
        }
        return isExpanded
    }

    /** The feed position of the card's book (set as startIndex). */
    val indexInModule: Int
        get() = startIndex

    fun firstBook(): BookInfo? =
        getBookList().getOrNull(0)

    /**
     * 执行展开逻辑
     */
    fun tryShowRecommend(callback: ExpandTracker.Callback, user: Boolean, isExpand: Boolean): Boolean {
        var handled = false
        if (!isExpand && !expandTracker.isTriggered) {
            return false
        }
        val tracker = expandTracker
        // An explicit expand marks the tracker triggered and stores the book and module in the
        // shared triggeredBooks map.
        if (isExpand) {
            tracker.isTriggered = true
            val bookId = tracker.getBookId()
            val moduleName = tracker.moduleName.value
            ExpandTracker.triggeredBooks[bookId] = ExpandTracker.TriggerRecord(bookId, moduleName)
        }
        if (!user && tracker.isTriggered && !isExpand) {
            val readTime = ReadRecordManager.instance.getLastOpenTime(tracker.getBookId())
                .takeIf { it > 0L } ?: 0L
            val inInterval = if (readTime > ExpandTracker.recommendConfig.value.getIntervalMinutes() * 60000) {
                false
            } else {
                tracker.isWithinInterval(readTime)
            }
            if (inInterval) {
                ABTestManager.getABValue("unlimited_similar_book_recommend_v418", RecommendAbConfig())
            }
        }

        // Non-user calls rebind the tracker callback to the caller first, so results reach the
        // holder that now shows this data.
        if (tracker.isFinished) {
            if (!user) {
                tracker.callback = callback
            }
            tracker.dispatch(tracker.callback)
        } else {
            if (!user) {
                tracker.callback = callback
                tracker.dispatch(callback)
            } else if (tracker.hasExpanded && !tracker.isExpanded) {
                tracker.dispatch(tracker.callback)
            } else if (tracker.isDisliked) {
                tracker.dispatch(tracker.callback)
            } else if (tracker.recommendCell != null) {
                tracker.dispatch(tracker.callback)
            } else {
                // A user call with nothing cached posts one ExpandCallback, debounced by 200 ms
                // under a single key, so quick repeated taps make one request.
                if (!tracker.prepareRequest(false)) {
                    return handled
                }
                postDebounce(TaskScheduler.getDefault(), "unlimited_similar_book", 200L, ExpandCallback(tracker))
            }
            handled = true
        }
        return handled
    }

    override fun supportDislike(): Boolean {
        return true
    }
}

class InfiniteBookDataCellC(data: CellViewData) :
    InfiniteBookData(data)

class InfiniteBookDataCellB(data: CellViewData) : InfiniteBookData(data)
