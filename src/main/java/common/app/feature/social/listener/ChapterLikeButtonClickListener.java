/*
 * Holds two comment references: comment is toggled and its new state picks the event name, while
 * item is rebound and tracked. A signed-out tap writes its details into the view model's fields
 * and then stops at requireLogin.
 */
package common.app.feature.social.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.social.chaptercomment.ChapterCommentViewModel;
import com.fenrivel.novel.social.holder.ChapterCommentHolder;

import common.app.feature.social.model.ChapterComment;
import core.app.novel.account.AccountManager;

/**
 * A tap on a chapter comment's like: likes it or takes the like back. Signed out, it opens login
 * and leaves the like to the list page to do after it (click_digg at pageIndex, isLoading holding
 * whether the comment was liked).
 */
public class ChapterLikeButtonClickListener implements View.OnClickListener {
    private final ChapterComment comment;
    private final ChapterCommentHolder holder;
    private final ChapterComment item;
    private final int position;

    public ChapterLikeButtonClickListener(ChapterComment comment, ChapterCommentHolder holder, ChapterComment item, int position) {
        this.comment = comment;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        // Only signed-out taps on a ChapterCommentViewModel write these fields; when signed in,
        // they keep their old values.
        if (!AccountManager.getInstance().isLogin() && holder.getViewModel() instanceof ChapterCommentViewModel) {
            ChapterCommentViewModel model = (ChapterCommentViewModel) holder.getViewModel();
            model.setSourceId("click_digg");
            model.pageIndex = position;
            // Read before any toggle, so it holds the liked state at the moment of the tap.
            model.isLoading = comment.isDigged;
        }
        if (CommentRows.requireLogin(holder.context(), "chapter_comment")) {
            return;
        }
        CommentRows.toggleLike(comment);
        holder.bind(item, position);
        // isDigged is read after the toggle, so a comment that was not liked tracks "like".
        ChapterCommentHolder.trackClick(holder, comment.isDigged ? "like" : "cancel_like", item, position);
    }
}
