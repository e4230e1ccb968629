/*
 * Adds nothing to SlowSmoothScroller: the constructor only passes the context on, so all scrolling
 * behavior comes from the parent class.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;

/** The slow scroller of a search row's horizontal book list (twice the default scroll time). */
public final class AbsSearchBookCardHolder$getSlowScrollLinearLayoutManager$1 extends SlowSmoothScroller {
    public AbsSearchBookCardHolder$getSlowScrollLinearLayoutManager$1(Context context) {
        super(context);
    }
}
