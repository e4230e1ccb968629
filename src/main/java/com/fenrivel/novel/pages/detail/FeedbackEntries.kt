/*
 * Two extension functions on IFeedback. One reports a click_feedback event with the book id, an
 * inter-feed flag and the tapped content; the other builds a FeedbackPanel bound to the receiver.
 */
package com.fenrivel.novel.pages.detail

import android.content.Context
import app.core.novel.feedback.widget.FeedbackPanel
import com.fenrivel.novel.feature.feedback.IFeedback
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter

/** The feedback service as the detail page uses it: its "more" panel and the report of its taps. */

fun IFeedback.reportFeedbackClick(bookId: String, isInterFeed: Boolean, clickedContent: String) {
    val params = EventParams()
    params.put("book_id", bookId)
    // Sent as the string "1" or "0", not as a boolean.
    params.put("is_inter_feed", if (isInterFeed) "1" else "0")
    params.put("clicked_content", clickedContent)
    EventReporter.report("click_feedback", params)
}

fun IFeedback.createFeedbackView(context: Context): FeedbackPanel = FeedbackPanel(context, this)
