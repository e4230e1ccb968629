/*
 * A plain ScrollView subclass that has the code and layout constructors and no behaviour of its
 * own.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view of the report panel's reasons and advice. */
public class ControllableScrollView extends ScrollView {
    public ControllableScrollView(Context context) {
        super(context);
    }

    public ControllableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
