/*
 * Binds one ranked drama row: cover with rounded corners, title, optional subtitle, up to two
 * category labels, description, and a rank shown as a medal or a number. Show reporting goes
 * through the base class's registerShow and needs tab metadata. A click passes through a chain of
 * checks (tab metadata, active page, under-18 user, locked or hidden drama) before it reports and
 * calls openDrama with a recorder built for the item and tab.
 */
package com.fenrivel.novel.feature.bookmall.ranksubpage

import lib.novel.base.util.ToastUtils
import uiutils.DimenUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import rankpage.ActorReporter
import rankpage.DramaItem
import rankpage.TabMeta
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.report.PageRecorder
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.user.base.IAcctManager
import e.books.reading.apps.R
import status.DramaStatusUtils

class RankSubPageVideoHolder(
    parent: ViewGroup,
    private val pageRecorder: PageRecorder?,
    isPageActive: () -> Boolean,
    private val onContentPreDraw: () -> Unit,
    private val tabMetaProvider: () -> TabMeta?,
    private val openDrama: (item: DramaItem, clickView: View, recorder: PageRecorder) -> Unit
) : AbsRankSubPageHolder<DramaItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.sp, parent, false),
    isPageActive
) {
    private val cardView: View = itemView.findViewById(R.id.zv)
    private val coverView: BookCoverView = itemView.findViewById(R.id.ks)
    private val rankIcon: ImageView = itemView.findViewById(R.id.avu)
    private val rankNumberTextView: TextView = itemView.findViewById(R.id.cl7)
    private val titleTextView: TextView = itemView.findViewById(R.id.cfs)
    private val subtitleLayout: View = itemView.findViewById(R.id.bme)
    private val subtitleTextView: TextView = itemView.findViewById(R.id.al6)
    private val category1TextView: TextView = itemView.findViewById(R.id.bzv)
    private val category2TextView: TextView = itemView.findViewById(R.id.bzw)
    private val descTextView: TextView = itemView.findViewById(R.id.cfq)

    /**
     * Removes the click listener and resets the cover before the base class's recycling, so a
     * reused view keeps no earlier drama's state.
     */
    override fun onViewRecycled() {
        cardView.setOnClickListener(null)
        coverView.reset()
        coverView.clear()
        super.onViewRecycled()
    }

    /**
     * Null or empty text hides the view; otherwise it is shown with the text.
     */
    private fun setTextOrHide(textView: TextView, text: String?) {
        textView.text = text.orEmpty()
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // Top three ranks use a medal image, the rest show the number.
    private fun bindRank(rank: Int) {
        // Ranks 1 to 3 get a medal drawable; 0 stands for no medal.
        val drawableRes = if (rank == 1) {
            R.drawable.br6
        } else if (rank == 2) {
            R.drawable.br7
        } else if (rank == 3) {
            R.drawable.br8
        } else {
            0
        }
        if (drawableRes != 0) {
            rankIcon.visibility = View.VISIBLE
            rankIcon.setImageResource(drawableRes)
            rankNumberTextView.visibility = View.GONE
        } else {
            rankIcon.visibility = View.GONE
            rankNumberTextView.visibility = View.VISIBLE
            // A three-digit rank such as 100 gets a 29dp minimum width and 10sp text, while 99
            // gets 24dp and 12sp.
            val dp = if (rank >= 100) 29f else 24f
            rankNumberTextView.minWidth = DimenUtils.dpToPx(BaseApplication.app.getContext(), dp)
            rankNumberTextView.text = rank.toString()
            rankNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (rank >= 100) 10f else 12f)
        }
    }

    override fun onBind(data: DramaItem, position: Int) {
        super.onBind(data, position)
        val dramaSummary = data.drama

        val radiusDp = 6f
        // A radius of 6dp is converted to pixels and used for all four corners.
        val radiusPx = DimenUtils.dpToPx(BaseApplication.app.getContext(), radiusDp).toFloat()
        coverView.setCornerRadii(radiusPx, radiusPx, radiusPx, radiusPx)
        coverView.bind(dramaSummary, BookCoverView.ReportArgs("secondary_rank"), true)
        titleTextView.text = dramaSummary.title
        subtitleTextView.text = dramaSummary.subtitle
        // The subtitle text is always set, but a null or blank subtitle hides its whole layout.
        subtitleLayout.visibility = if (!dramaSummary.subtitle.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        descTextView.text = dramaSummary.description
        // Only the first two categories are shown; a missing one hides its label.
        setTextOrHide(category1TextView, dramaSummary.categories.getOrNull(0)?.name)
        setTextOrHide(category2TextView, dramaSummary.categories.getOrNull(1)?.name)

        bindRank(data.rank)

        // The listener is set again on every bind and cleared in onViewRecycled.
        cardView.setOnClickListener {
            ClickAgent.onClick(it)
            handleClick(data)
        }

        // If no tab metadata is available, the lambda returns false without reporting; otherwise
        // it calls onContentPreDraw, reports the show for the tab and returns true.
        registerShow(data, reportShow = {
            val tabMeta = tabMetaProvider() ?: return@registerShow false
            onContentPreDraw()
            ActorReporter.reportShow(data, tabMeta.tabId, pageRecorder)
            true
        })
    }

    private fun handleClick(item: DramaItem) {
        // The order of checks matters: missing tab metadata or an inactive page ends the click
        // silently, while an under-18 user or a locked or hidden drama gets a toast and does not
        // open.
        val tabMeta = tabMetaProvider() ?: return
        if (!isPageActive()) return

        if (IAcctManager.getInstance().isUserUnder18()) {
            ToastUtils.show(R.string.bd6)
            return
        }

        val status = item.drama.status
        if (DramaStatusUtils.isLocked(status) || DramaStatusUtils.isHidden(status)) {
            ToastUtils.show(R.string.bb1)
            return
        }

        // The click is reported before the drama is opened.
        ActorReporter.report(item, tabMeta.tabId, pageRecorder)
        openDrama(item, itemView, ActorReporter.recorderFor(item, tabMeta.tabId, pageRecorder))
    }
}
