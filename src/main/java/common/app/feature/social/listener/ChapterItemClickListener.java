/*
 * Each tap is first passed to ClickAgent; then the keyboard is hidden through DensityUtils.
 */
package common.app.feature.social.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.social.holder.ChapterCommentHolder;

import common.app.feature.social.model.ChapterComment;
import core.sdk.ui.util.DensityUtils;

/** A tap on a chapter comment's row puts the keyboard of the comment input away. */
public final class ChapterItemClickListener implements View.OnClickListener {
    private final ChapterCommentHolder holder;
    private final ChapterComment comment;
    private final int position;

    public ChapterItemClickListener(ChapterCommentHolder holder, ChapterComment comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        // The context is taken from the holder at tap time, not from the clicked view.
        DensityUtils.hideKeyboard(holder.context());
    }
}
