/*
 * Adds nothing to its parent: the same log line, under the book dialog's tag, and the same toast.
 */
package app.core.novel.social.chapter;

import app.core.novel.social.book.ReportSuccessListener;

/** Thanks the user once the server has taken the report of a chapter comment. */
public final class ChapterReportSuccessListener extends ReportSuccessListener {
    public ChapterReportSuccessListener(long commentId) {
        super(commentId);
    }
}
