/*
 * Base frame for layouts that switch between page states; subclasses supply the state views and
 * implement every switch.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame around a content view that shows either the content or one of the page states
 * (loading, empty, error); CommonLayout and its lighter variant are its two kinds.
 */
public abstract class ICommonLayout extends FrameLayout {

    /**
     * Used for layouts built in code; the second constructor serves inflation from XML attributes.
     */
    public ICommonLayout(Context context) {
        super(context);
    }

    public ICommonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the state views, once, before the layout is first shown. */
    public abstract void initLayout();

    /**
     * Each show method is expected to leave only the named state visible.
     */
    public abstract void showContent();

    public abstract void showLoading();

    public abstract void showError();

    public abstract void showEmpty();
}
