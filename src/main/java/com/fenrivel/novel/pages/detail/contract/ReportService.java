/*
 * Reports a detail page's clicks and expansions for a book, with the isInterFeed flag and what was
 * clicked.
 */
package com.fenrivel.novel.pages.detail.contract;

/** The clicks of a detail page as they are reported. */
public interface ReportService {
    void reportClick(String bookId, boolean isInterFeed, String clickedContent);

    void reportExpand(String bookId, boolean isInterFeed, String clickedContent);
}
