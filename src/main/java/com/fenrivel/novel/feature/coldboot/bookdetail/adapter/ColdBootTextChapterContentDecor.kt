/*
 * Shows chapter text items in a RecyclerView and reports scroll events. createView inflates the
 * layout once, installs a fresh LinearLayoutManager and ChapterContentAdapter, and shows the
 * loading view while the list stays hidden. attachScrollTracking adds one shared scroll listener.
 * When scrolling stops, it records reading progress for the first visible chapter, and on each
 * scroll it tells BottomReachedListener when the bottom state flips. The adapter appends a spacer
 * row after the chapters, which isAtBottom treats as the last item.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.fenrivel.novel.feature.coldboot.R
import app.core.novel.content.chapter.decor.base.ChapterDecorBase
import app.core.novel.content.chapter.decor.model.ChapterDecorState
import app.core.novel.content.chapter.decor.model.ChapterInfo
import app.core.novel.settings.config.ColdBootHistoryConfig
import app.core.novel.settings.ABTestManager
import app.core.novel.reader.chapter.progress.record.RecordErrorConsumer
import app.core.novel.reader.chapter.progress.record.RecordProgressSource
import app.core.novel.reader.chapter.progress.record.RecordSuccessConsumer
import app.core.novel.reader.chapter.progress.model.ChapterItem
import app.core.base.log.Logger2
import app.ui.kit.base.common.util.ContextUtils
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers

class ColdBootTextChapterContentDecor(context: Context) :
    ChapterDecorBase<ChapterDecorState?>(context) {
    var rootView: View? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    var adapter: ChapterContentAdapter? = null
    var loadingView: LottieAnimationView? = null
    var listener: BottomReachedListener? = null
    /**
     * Last bottom state sent to listener; a new value is reported only when it differs from this
     * one.
     */
    var atBottom = false
    /**
     * Set by attachScrollTracking so that a later createView also adds the scroll listener.
     */
    var scrollTrackingEnabled = false
    private val mOnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                // Progress is recorded only when the cold_detail_history_v305 config is enabled
                // and the state does not report existing progress; a null state or null
                // hasReadProgress counts as no progress.
                val needRecordProgress: Boolean = ABTestManager.getConfig("cold_detail_history_v305", ColdBootHistoryConfig()).isEnabled() && state?.hasReadProgress != true
                if (!needRecordProgress) {
                    Logger2.i(TAG, "onScrollStateChanged needRecordProgress=false,because isColdBookDetailHistory=${ABTestManager.getConfig("cold_detail_history_v305", ColdBootHistoryConfig()).isEnabled()} hasReadProgress=${state?.hasReadProgress}")
                    return
                }
                // The cast assumes the LinearLayoutManager set in createView; for the spacer row
                // getChapter returns null and the method stops.
                val firstItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val chapter = adapter?.getChapter(firstItemPosition) ?: return
                Logger2.i(TAG, "onScrollStateChanged firstItemPosition=$firstItemPosition chapterId=${chapter.chapterId} lastChapterId=$lastChapterId")

                // Repeat idles inside one chapter are skipped: stopping twice in chapter A records
                // once, while moving to B and back to A records A again.
                if (chapter.chapterId != lastChapterId) {
                    lastChapterId = chapter.chapterId
                    val bookId = chapter.bookId
                    chapter.run {
                        // The record runs on the io scheduler, its outcome goes to consumers built
                        // with bookId, and the returned subscription is not stored.
                        SingleCreate(RecordProgressSource(this@ColdBootTextChapterContentDecor, bookId, chapter.chapterId, chapter.itemId, index))
                            .subscribeOn(Schedulers.io())
                            .subscribe(RecordSuccessConsumer(bookId), RecordErrorConsumer(bookId))
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val atBottomNow = isAtBottom(this@ColdBootTextChapterContentDecor)
                // Fires only on transitions: false to true sends onBottomReached(true), further
                // scrolling at the bottom sends nothing, and leaving the bottom sends false.
                if (atBottom != atBottomNow) {
                    atBottom = atBottomNow
                    listener?.onBottomReached(atBottom)
                }
            }
        }
    }

    /**
     * Copies the ids from chapter onto a new item; index comes from the caller, not from chapter.
     */
    fun buildChapterItem(isLocked: Boolean, content: String?, chapter: ChapterInfo, index: Int): ChapterItem {
        val chapterItem = ChapterItem(isLocked, content)
        chapterItem.bookId = chapter.bookId
        chapterItem.chapterId = chapter.chapterId
        chapterItem.itemId = chapter.itemId
        chapterItem.index = index
        return chapterItem
    }

    /** 开始监听滑动事件 **/
    fun attachScrollTracking() {
        scrollTrackingEnabled = true
        // If recyclerView is still null, only the flag takes effect and createView adds the
        // listener later.
        recyclerView?.addOnScrollListener(getScrollListener())
        recyclerView?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first, so this check runs on one frame only.
                recyclerView?.viewTreeObserver?.removeOnPreDrawListener(this)
                val nowAtBottom = isAtBottom(this@ColdBootTextChapterContentDecor)
                // Only a false-to-true change is reported here, which covers content that already
                // reaches the bottom before any scroll.
                if (nowAtBottom && !atBottom) {
                    atBottom = true
                    listener?.onBottomReached(true)
                }
                return true
            }
        })
    }

    fun getScrollListener(): RecyclerView.OnScrollListener {
        return mOnScrollListener
    }

    override fun createView(): View? {
        // The layout is inflated once; later calls reuse the same views but still replace the
        // layout manager and adapter, and the new adapter starts with no chapters.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_cold_detail_chapter_content, null)
            recyclerView = rootView?.findViewById(R.id.chapter_content_recycler)
            loadingView = rootView?.findViewById(R.id.loading_view)
        }
        if (scrollTrackingEnabled) {
            recyclerView?.addOnScrollListener(getScrollListener())
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = ChapterContentAdapter()
        recyclerView?.setAdapter(adapter)
        recyclerView?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
        return rootView
    }

    /**
     * 释放资源
     */
    override fun release() {
        // Drops only the adapter reference and hides loading; rootView and recyclerView are kept
        // for a later createView.
        recyclerView?.removeAllViews()
        adapter = null
        loadingView?.visibility = View.GONE
    }

    interface BottomReachedListener {
        fun onBottomReached(atBottom:Boolean)
    }

    companion object {
        private const val TAG = "ColdBootTextChapterContent"
        private const val TYPE_NORMAL = 0
        private const val TYPE_LOCK = 1
        private const val TYPE_EMPTY = 2

        /**
         * Lives in the companion, so all instances share it and it survives release: a new decor
         * skips recording a chapter whose id equals the last one recorded.
         */
        var lastChapterId = ""

        /**
         * Bottom means the last adapter position, the spacer row, is visible: with 3 chapters
         * itemCount is 4, so position 3 must be visible. An empty list or a null recyclerView
         * gives false.
         */
        fun isAtBottom(decor: ColdBootTextChapterContentDecor): Boolean {
            val rv = decor.recyclerView ?: return false
            val lm = rv.layoutManager as LinearLayoutManager
            val lastVisible = lm.findLastVisibleItemPosition()
            val itemCount = lm.itemCount
            return itemCount > 0 && lastVisible == itemCount - 1
        }
    }

    class ChapterContentAdapter : RecyclerView.Adapter<ChapterContentHolder>() {
        val chapters = mutableListOf<ChapterItem>()

        /**
         * One extra position is added for the trailing spacer, but only when there are chapters: 0
         * chapters give 0 items, 3 chapters give 4.
         */
        override fun getItemCount(): Int {
            if (chapters.size == 0) {
                return 0
            }
            return chapters.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            if (position == itemCount - 1) {
                return TYPE_EMPTY
            }
            val chapterItem = getChapter(position)
            return if (chapterItem?.isLocked == true) {
                TYPE_LOCK
            } else {
                TYPE_NORMAL
            }
        }

        // 获取列表第position位置的章节
        fun getChapter(position: Int): ChapterItem? {
            // The spacer position and any later one return null; with an empty list itemCount - 1
            // is -1, so every position from -1 upward returns null.
            if (position >= itemCount - 1) {
                return null
            }
            return chapters[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterContentHolder {
            val itemView: View
            if (viewType == TYPE_EMPTY) {
                itemView = View(parent.context)
                itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ContextUtils.dpToPx(parent.context, 20f))
            } else if (viewType == TYPE_LOCK) {
                itemView = TextView(parent.context)
                itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                itemView.textSize = 18f
                itemView.setLineSpacing(ContextUtils.dpToPx(parent.context, 5f).toFloat(), 1f)
                itemView.setTextColor(parent.context.resources.getColor(R.color.white_alpha_90))
                itemView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                itemView = TextView(parent.context)
                itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                itemView.textSize = 20f
                itemView.setLineSpacing(0f, 1.5f)
                itemView.setTextColor(parent.context.resources.getColor(R.color.white_alpha_90))
            }
            return ChapterContentHolder(itemView)
        }

        override fun onBindViewHolder(holder: ChapterContentHolder, position: Int) {
            val type = getItemViewType(position)
            if (type == TYPE_EMPTY) {
                return
            }
            // Padding is set again on each bind because holders are recycled. The last chapter, at
            // itemCount - 2, is checked before the lock type, so it gets 83dp even when locked.
            val paddingDp = if (position == itemCount - 2) {
                83f
            } else if (type == TYPE_LOCK) {
                24f
            } else {
                28f
            }
            holder.itemView.setPadding(0, 0, 0, ContextUtils.dpToPx(holder.itemView.context, paddingDp))
            (holder.itemView as TextView).text = chapters[position].content
        }
    }

    class ChapterContentHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
