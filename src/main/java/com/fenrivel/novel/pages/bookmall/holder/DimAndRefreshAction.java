/*
 * Action passed with the more-button click in BookMallHolder.bindMoreAction; it acts on the view
 * and the holder it was built with, not on whichever view is pressed.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import android.view.View;

import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 将视图置为半透明，并通知所在的 Tab Fragment。
 */
public final class DimAndRefreshAction extends Lambda<Unit> implements Function0<Unit> {
        public final View view;
        public final BookMallHolder holder;

        public DimAndRefreshAction(View view2, BookMallHolder bookMallHolder) {
                super(0);
                this.view = view2;
                this.holder = bookMallHolder;
        }

        @Override
        public Unit invoke() {
                this.view.setAlpha(0.3f);
                AbsBookMallTabFragment absBookMallTabFragment = this.holder.tabFragment;
                // A holder with no tab fragment, such as one whose adapter is not a
                // BookMallRecyclerClient, gets only the dimming.
                if (absBookMallTabFragment != null) {
                        absBookMallTabFragment.markRefreshAllowed();
                }
                return Unit.INSTANCE;
        }
}
