/*
 * Passes each chapter change from the reader to the comment hub, so the comment state follows the
 * chapter being read; it never consumes an event, so every event goes on to the reader as well.
 */
package com.fenrivel.novel.reader.interceptor;

import android.app.Activity;

import com.fenrivel.novel.ugc.comment.CommentLiveDataHub;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.event.ReaderEvent;

/** Tells the comment state which chapter is read. */
public final class CommentInterceptor implements ReaderClient.Interceptor {
    private final Activity activity;
    private final CommentLiveDataHub hub;

    public CommentInterceptor(Activity activity, CommentLiveDataHub hub) {
        this.activity = activity;
        this.hub = hub;
    }

    @Override
    public boolean intercept(ReaderClient client, ReaderEvent event) {
        // Nothing is sent when no hub was given or the activity is already finishing.
        if (event.type == ReaderEvent.CHAPTER_CHANGE && hub != null && !activity.isFinishing()) {
            hub.onChapterChanged(event.page.getChapterId());
        }
        return false;
    }
}
