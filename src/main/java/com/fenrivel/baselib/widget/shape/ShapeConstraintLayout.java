/*
 * A ConstraintLayout with the two usual view constructors, the one-argument form passing a null
 * attribute set to the two-argument one; the class adds no drawing, measuring or attribute reading
 * of its own.
 */
package com.fenrivel.baselib.widget.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A constraint layout whose background shape comes from its layout attributes. */
public class ShapeConstraintLayout extends ConstraintLayout {
    public ShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
