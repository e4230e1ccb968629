/*
 * Immersive, black-status-bar host for the actor page. onCreate reads an encrypted actor id and an
 * optional tab name from the intent and finishes at once if the id is blank. Otherwise, on first
 * creation only, it adds ActorPageFragment under a fixed tag. Back handling uses that tag to find
 * the fragment and call reportClose. Lifecycle callbacks are wrapped in ActivityAgent begin/end
 * traces. onStop is routed through flushPreDraw, which runs the superclass onStop and then may
 * dispatch a PreDraw pass on the decor view.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import systemui.ImmersiveHelper
import android.graphics.Color
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.fenrivel.baselib.base.AbsActivity
import e.books.reading.apps.R
import pagereport.PageRecorderProvider

class ActorPageActivity : AbsActivity() {

    override fun isImmersive(): Boolean = true

    override fun getStatusBarColor(): Int =
        Color.BLACK

    override fun getPageName(): String =
        "//actorPage"

    override fun isSwipeBackEnabled(): Boolean = false

    /**
     * The fragment is looked up by tag on each access, so this is null before the fragment is
     * added and after a blank-id finish.
     */
    val actorPageFragment get() = supportFragmentManager.findFragmentByTag(ACTOR_PAGE_FRAGMENT_TAG) as? ActorPageFragment
    override fun handleBackPress(): Boolean {
        actorPageFragment?.reportClose()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.actorpage.ActorPageActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        val encryptedActorId = intent?.getStringExtra("encrypted_actor_id").orEmpty()
        // The intent extra takes priority over the deep-link query parameter; when both are
        // absent, the tab name is empty.
        val tabName = intent?.getStringExtra("tab_name")
            ?: intent?.data?.getQueryParameter("tab_name")
            ?: ""
        if (encryptedActorId.isBlank()) {
            finish()
            // The end trace is emitted on this early return too, so the begin/end pair stays
            // matched.
            ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.actorpage.ActorPageActivity", "onCreate", false)
            return
        }
        ImmersiveHelper.applyImmersive(this, true)
        setContentView(R.layout.bu)
        // This is skipped on recreation, when the fragment manager restores the existing fragment;
        // adding it again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            val pageRecorder = PageRecorderProvider.recorderFor(this)
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.b21,
                    ActorPageFragment.newInstance(encryptedActorId, tabName, pageRecorder),
                    ACTOR_PAGE_FRAGMENT_TAG
                )
                .commit()
        }
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.actorpage.ActorPageActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.actorpage.ActorPageActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.actorpage.ActorPageActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.actorpage.ActorPageActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.fenrivel.novel.feature.bookmall.actorpage.ActorPageActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.fenrivel.novel.feature.bookmall.actorpage.ActorPageActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onBackPressed() {
        actorPageFragment?.reportClose()
        super.onBackPressed()
    }

    /**
     * Exposes the superclass onStop so the static flushPreDraw can reach it, because the onStop
     * override does not call super itself.
     */
    fun callSuperOnStop() {
        super.onStop()
    }

    override fun onStop() {
        flushPreDraw(this)
    }

    companion object {
        private const val ACTOR_PAGE_FRAGMENT_TAG = "actor_page_fragment"

        @JvmStatic
        fun flushPreDraw(activity: ActorPageActivity) {
            // The superclass onStop runs first, and it runs even when the optimizer check below
            // returns early.
            activity.callSuperOnStop()
            // 仅在 EnterTransitionCrashOptimizer 可用时主动分发 PreDraw
            if (EnterTransitionCrashOptimizer.getContext() == null) return

            // Any Throwable from the dispatch is caught, so stopping the activity does not crash
            // at this point.
            try {
                activity.window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
            } catch (t: Throwable) {
                // 忽略异常
            }
        }
    }
}
