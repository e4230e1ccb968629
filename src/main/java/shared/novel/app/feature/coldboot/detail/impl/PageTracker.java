/*
 * add returns false for an id already seen, so calling again for the same book logs nothing. The
 * LinkedHashSet keeps ids in the order they were first shown.
 */
package shared.novel.app.feature.coldboot.detail.impl;

import java.util.LinkedHashSet;
import java.util.Set;

import shared.novel.base.util.Logger2;

/** The books the cold start detail page has shown, each logged once. */
public final class PageTracker {
    public final Set<String> shownBookIds = new LinkedHashSet<>();

    public void onBookShown(String bookId) {
        if (shownBookIds.add(bookId)) {
            Logger2.i("ColdBootBookDetailActivity", "book shown: " + bookId);
        }
    }
}
