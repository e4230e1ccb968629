/*
 * Routes a click by its integer action code to ChapterCommentListFragment, recording the click
 * with ClickAgent first. Any other code does nothing, and a fragment that is not a
 * ChapterCommentListFragment makes the cast throw.
 */
package com.fenrivel.novel.social.chaptercomment

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import core.sdk.ui.util.DensityUtils

// Action 0 hides the keyboard, action 1 closes the page.
class ActionClickListener(private val action: Int, private val fragment: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                ClickAgent.onClick(v)
                DensityUtils.hideKeyboard((fragment as ChapterCommentListFragment).context)
            }
            1 -> {
                ClickAgent.onClick(v)
                (fragment as ChapterCommentListFragment).activity?.finish()
            }
        }
    }
}
