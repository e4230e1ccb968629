/*
 * Declares a getter for the post service, which opens a post's detail page from its id, source,
 * rank, page and page recorder.
 */
package com.fenrivel.novel.feature.social;

import android.content.Context;

import com.fenrivel.baselib.report.PageRecorder;

/** The community features other pages use. */
public interface ISocial {
    /** Opens community posts. */
    interface PostService {
        void openPostDetail(Context context, String postId, String source, long rank, String page, PageRecorder recorder);
    }

    PostService getPostService();
}
