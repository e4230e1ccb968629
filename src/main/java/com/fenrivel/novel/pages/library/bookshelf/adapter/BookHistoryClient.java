/*
 * A recycler client for the shelf tab's history strip. Its set records the ids of books whose
 * cards were shown, once each and in the order they were added.
 */
package com.fenrivel.novel.pages.library.bookshelf.adapter;

import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;

import java.util.LinkedHashSet;
import java.util.Set;

/** The shelf tab's history strip; it remembers which books' cards were already shown. */
public final class BookHistoryClient extends RecyclerHeaderFooterClient {
    public final Set<String> exposedBookIds = new LinkedHashSet<>();
}
