/*
 * Text view whose getText returns the public text field, starting empty, rather than the text the
 * widget displays, so callers read whatever was last assigned to that field.
 */
package com.belnevio.read.component.shortvideo.impl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoEllipsizeTextView extends AppCompatTextView {

    public CharSequence text = "";

    public AutoEllipsizeTextView(Context context) {
        super(context);
    }

    public AutoEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public CharSequence getText() {
        return text;
    }
}
