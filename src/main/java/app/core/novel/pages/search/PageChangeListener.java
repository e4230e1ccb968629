package app.core.novel.pages.search;

import h.g0.b.d0.l.SearchListener;

/** A row of the search page that follows its scene changes. */
public interface PageChangeListener extends SearchListener {
}
