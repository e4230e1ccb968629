/*
 * Hosts the rank sub page fragment, reading its inputs from intent extras with the intent's URI
 * query as fallback. On creation it sets the tracker's page type, builds a recorder tagged with
 * the entry source and applies the immersive layout. On first creation only, it adds the fragment
 * and reports the page entry; onDestroy reports the exit with a reason. Restored creations skip
 * both steps, so the fragment is not duplicated and entry is not reported twice.
 */
package com.fenrivel.novel.feature.bookmall.ranksubpage

import android.graphics.Color
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.report.PageRecorder
import com.fenrivel.novel.rpc.model.RankTagIdEnum
import e.books.reading.apps.R
import rankreport.RankEnterReporter
import rankreport.RankPageType
import rankreport.RankTabTracker
import pagereport.PageRecorderProvider
import systemui.ImmersiveHelper

class RankSubPageActivity : AbsActivity() {

    override fun getBackgroundColor(): Int? = Color.BLACK

    override fun enableSwipeBack(): Boolean = false

    override fun isFullScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.ranksubpage.RankSubPageActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        val tagId = getIntParam("selected_tag_id")
        // A missing or non-numeric tag id yields null here, and that null is passed to the
        // fragment.
        val tagIdEnum = tagId?.let { RankTagIdEnum.findByValue(it) }
        val hostRecorder = PageRecorderProvider.getRecorder(this)
        val pageType = RankPageType.RANK
        RankTabTracker.setCurrentPage(pageType)
        val tabName = getStringParam("tab_name")
        // The host's recorder is reused when present, otherwise a new one is made; enter_source is
        // always added, as an empty string when no source is given.
        val recorder = (hostRecorder ?: PageRecorder()).apply {
            addParam("enter_source", getStringParam("source"))
        }
        ImmersiveHelper.setImmersive(this, true)
        setContentView(R.layout.bu)
        // A restored activity already holds the fragment under its tag, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.b21,
                    RankSubPageFragment.newInstance(
                        selectedTagId = tagIdEnum,
                        tabName = tabName,
                        pageRecorder = recorder
                    ),
                    "rank_sub_page_fragment"
                )
                .commit()

            // Falls back to the source param when there is no host recorder or its enter_from is
            // blank.
            val fromLabel = hostRecorder?.getParam("enter_from", "").orEmpty()
                .ifBlank { getStringParam("source") }
            // The host's click time wins only when positive; otherwise the intent value is used,
            // which is null unless positive. For example, host 0 and extra "1500" give 1500.
            val enterTimeMs = hostRecorder?.getParam("secondary_page_click_elapsed_realtime", 0L)
                ?.takeIf { it > 0L }
                ?: getLongParam("secondary_page_click_elapsed_realtime")
            RankEnterReporter.reportEnter(
                activity = this,
                pageType = pageType,
                fromLabel = fromLabel,
                enterTimeMs = enterTimeMs
            )
        }
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.ranksubpage.RankSubPageActivity", "onCreate", false)
    }

    override fun getPageRoute(): String {
        return "//rankSubPage"
    }

    override fun onDestroy() {
        RankEnterReporter.reportExit(
            activity = this,
            reason = when {
                isFinishing -> "leave"
                isChangingConfigurations -> "recreate"
                else -> "destroy"
            }
        )
        super.onDestroy()
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.ranksubpage.RankSubPageActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.ranksubpage.RankSubPageActivity", "onStart", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.ranksubpage.RankSubPageActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.ranksubpage.RankSubPageActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.fenrivel.novel.feature.bookmall.ranksubpage.RankSubPageActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStop() {
        super.onStop()
        // Dispatches a pre-draw pass once stopped, for EnterTransitionCrashOptimizer.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Any throwable from the dispatch is swallowed, so onStop always completes.
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Extras are checked first, then the URI query; the result is never null, only empty.
     */
    private fun getStringParam(name: String): String {
        intent?.getStringExtra(name)?.let { return it }
        return intent?.data?.getQueryParameter(name).orEmpty()
    }

    private fun getIntParam(name: String): Int? {
        // Accepts an Int or a numeric String extra. Any other type, or an unparsable string, falls
        // through to the query; for example, extra "abc" with query "7" gives 7.
        val rawValue = intent?.extras?.get(name)
        val intValue = when (rawValue) {
            is Int -> rawValue
            is String -> rawValue.toIntOrNull()
            else -> null
        }
        if (intValue != null) {
            return intValue
        }
        return intent?.data?.getQueryParameter(name)?.toIntOrNull()
    }

    private fun getLongParam(name: String): Long? {
        val rawValue = intent?.extras?.get(name)
        // Unlike getIntParam, the query is read only when the extra is neither Long nor String, so
        // a non-numeric String extra gives null.
        val longValue = when (rawValue) {
            is Long -> rawValue
            is String -> rawValue.toLongOrNull()
            else -> intent?.data?.getQueryParameter(name)?.toLongOrNull()
        }
        // Zero or negative values become null, so callers can treat null as "no time".
        return longValue?.takeIf { it > 0L }
    }
}
