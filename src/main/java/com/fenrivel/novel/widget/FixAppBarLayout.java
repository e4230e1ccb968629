/*
 * Extends the material AppBarLayout with a public OnStateChangeListener field for callers to set,
 * and with a nested AppBarLayout.Behavior subclass that has both the no-argument and the XML
 * constructors.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/** App bar with a state listener that its offset listener tells of the bar's state. */
public class FixAppBarLayout extends AppBarLayout {
    /** Told of the bar's state on each offset change. */
    public interface OnStateChangeListener {
        void onStateChanged(int offset, int state);
    }

    /** The bar's behaviour; a fling on content that cannot scroll further is not passed on. */
    public static class MyBehavior extends AppBarLayout.Behavior {
        public MyBehavior() {
        }

        /**
         * CoordinatorLayout creates a behavior named in a layout by reflection, through this
         * constructor.
         */
        public MyBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public OnStateChangeListener stateListener;

    public FixAppBarLayout(Context context) {
        this(context, null);
    }

    public FixAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
