package com.fenrivel.novel.social.chaptercomment

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

/**
 * A single stateless instance serves every view it is set on.
 */
object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Consumes the click so it does not reach the views below
        ClickAgent.onClick(v)
    }
}
