/*
 * Completion action for RxJava chains started by BookEndRecommendLayout; the integer kind fixed at
 * construction picks what run does. Kind 0 makes the update-alerts button clickable again when a
 * set-push request finishes. Kind 1 runs after a bookshelf add succeeds: it marks the bookshelf
 * tip as shown if it was not yet, then logs the book id. Both kinds cast target to
 * BookEndRecommendLayout, so the target must be that layout.
 */
package com.fenrivel.novel.reader.recommend;

import androidx.constraintlayout.widget.ConstraintLayout;

import e.books.reading.apps.R;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import lib.novel.base.log.Logger;
import sdk.novel.feature.user.BookshelfTipManager;

public final class ActionRunnable implements Action {
    public final Object target;
    public final int kind;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConstraintLayout constraintLayout = (ConstraintLayout) ((BookEndRecommendLayout) this.target).findCachedViewById(R.id.layoutUpdateAlerts);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "layoutUpdateAlerts");
                constraintLayout.setClickable(true);
                return;
            case 1:
                // The tip is marked only once, so a later successful add leaves the flag as it is
                // and only logs.
                BookshelfTipManager tipCompanion = BookshelfTipManager.companion;
                if (!BookshelfTipManager.getInstance().isTipShown()) {
                    BookshelfTipManager tipCompanion2 = BookshelfTipManager.companion;
                    BookshelfTipManager.getInstance().markTipShown();
                }
                Logger.info("n", "BookendAddBookShelfWithSetSpecialPushSuccess:" + ((BookEndRecommendLayout) this.target).bookId);
                return;
            default:
                throw null;
        }
    }
}
