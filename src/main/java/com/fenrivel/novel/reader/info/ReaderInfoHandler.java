/*
 * Builds the page-number line shown under each reader page from the page's zero-based index and
 * count, and leaves the line empty for a page that carries an error.
 */
package com.fenrivel.novel.reader.info;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.model.PageData;

/** The line under a page: its number in the chapter, e.g. "2/5". */
public final class ReaderInfoHandler implements ReaderClient.InfoHandler {
    @Override
    public String getPageInfo(PageData page) {
        if (page.error != null) {
            return "";
        }
        return (page.index + 1) + "/" + page.count;
    }
}
