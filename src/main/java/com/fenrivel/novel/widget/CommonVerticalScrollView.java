/*
 * A NestedScrollView subclass whose only addition is the two-argument constructor, so it is
 * created from layout XML or with an AttributeSet.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** A vertical scroll view that lets nested lists scroll inside it. */
public class CommonVerticalScrollView extends NestedScrollView {
    public CommonVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
