/*
 * Three unrelated one-line helpers that forward to the error, report and panel classes.
 */
package com.library.app.ui.common;

import android.content.Context;

import com.fenrivel.baselib.report.PageRecorder;
import com.fenrivel.novel.ui.panel.FeedbackView;

import app.core.base.rpc.error.ErrorCodeException;

/** Small helpers of the reading pages. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The app's error code of a failure; -1 for one that carries none. */
    public static int getErrorCode(Throwable error) {
        // instanceof is false for null, so a null error also gives -1.
        return error instanceof ErrorCodeException ? ((ErrorCodeException) error).code : -1;
    }

    /** The report fields the page of the context was opened with, or null. */
    public static PageRecorder getReportRecorder(Context context) {
        return PageRecorder.from(context);
    }

    public static void hidePanel(FeedbackView panel) {
        // The panel must not be null, or this call throws.
        panel.hide();
    }
}
