/*
 * Adds no behavior to AppCompatTextView: every constructor only forwards its arguments, so text
 * styling comes from attributes and the base class.
 */
package com.fenrivel.novel.platform.baseres.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view. */
public class TypefaceTextView extends AppCompatTextView {
    public TypefaceTextView(Context context) {
        this(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Kotlin default-argument form: bit 2 defaults the attributes, bit 4 the style. */
    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle, int mask) {
        // Example: mask 2 or 6 passes null attributes, mask 0 passes attrs; defStyle is not
        // forwarded in this form.
        super(context, (mask & 2) != 0 ? null : attrs);
    }
}
