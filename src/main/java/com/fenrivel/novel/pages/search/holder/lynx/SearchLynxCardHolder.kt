/*
 * Binds a LynxCardData to a search result row and renders it into the row's FrameLayout. It first
 * builds a parameter map from the recorder's tab values and the row position, then renders full
 * width and at most 206dp high. It then tells the kit view it is shown. A failed render queues a
 * NotifyItemRefresh task that removes this row. Any exception during binding releases the data.
 */
package com.fenrivel.novel.pages.search.holder.lynx

import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.R
import com.fenrivel.novel.pages.search.holder.BaseSearchHolder
import common.infra.env.app.debug.DebugChecker
import common.infra.hybrid.base.param.ParamMap
import common.infra.monitor.crash.report.ErrorReporter
import common.novel.base.task.TaskScheduler
import common.novel.biz.hybrid.lynx.search.card.LynxCardData
import common.novel.biz.support.hybrid.render.RenderCallback
import common.ui.view.util.ViewUtils

/**
 * Lynx 类型搜索卡片。
 */
class SearchLynxCardHolder(parent: ViewGroup) :
    BaseSearchHolder<LynxCardData>(R.layout.item_search_lynx_card, parent) {

    /**
     * Keeps the last item passed to bindData so onShown can reach its view; nothing here clears
     * it.
     */
    var boundData: LynxCardData? = null

    override fun bindData(data: LynxCardData, index: Int) {
        super.bindData(data, index)
        boundData = data

        try {
            val context = context
            val container = itemView as FrameLayout
            // The 206dp height cap is converted to pixels, while width is MATCH_PARENT.
            val maxHeight = ViewUtils.dp2px(context, 206f)

            val params = ParamMap().apply {
                put("scene", recorder.getNoReportParam("scene", "search"))
                recorder.getParam("subtab_name")?.let {
                    put("subtab_name", it)
                }
                recorder.getParam("tab_name")?.let {
                    put("tab_name", it)
                }
                // Rank is one-based: the first row, with adapterPosition 0, reports 1.
                put("module_rank", adapterPosition + 1)
                put("session_id", data.requestId)
                put("type", "inter_hot")
            }

            data.render(
                context,
                container,
                ViewGroup.LayoutParams.MATCH_PARENT,
                maxHeight,
                params,
                object : RenderCallback(recorder) {
                    // Removal is queued on the shared task executor instead of running inside the
                    // callback, and the override returns true.
                    override fun onRenderFailed(): Boolean {
                        // 从列表中移除当前卡片
                        TaskScheduler.instance.executor.submit(NotifyItemRefresh(this@SearchLynxCardHolder))
                        return true
                    }
                }
            )
            data.sparkView?.kitView?.onShow()
        } catch (throwable: Throwable) {
            // Any failure releases the data first, then rethrows in debuggable builds and only
            // reports in other builds.
            data.release()
            if (DebugChecker.isDebuggable(BaseApplication.getAppContext())) {
                throw throwable
            } else {
                ErrorReporter.report(throwable)
            }
        }
    }

    override fun onShown() {
        // Re-sends onShow to the last bound item's kit view; does nothing when nothing was bound
        // or no view exists.
        boundData?.sparkView?.kitView?.onShow()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
