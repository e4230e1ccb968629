/*
 * Adds an indeterminate spinner as the frame's first child when the frame is built.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A frame that shows a spinning progress in its centre while it is visible. */
public class LoadingFrameLayout extends FrameLayout {

    public LoadingFrameLayout(Context context) {
        this(context, null);
    }

    public LoadingFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        // The spinner is added in the constructor, before any children inflated from XML, so those
        // later children draw over it in the frame.
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
