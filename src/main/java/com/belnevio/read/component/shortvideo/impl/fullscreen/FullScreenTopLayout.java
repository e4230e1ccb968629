/*
 * Inflates the full-screen top bar layout into this FrameLayout, keeps its main_title TextView as
 * mainTitle and sets the top mask drawable as the background. Each of the three constructors runs
 * these steps in the same order.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnevio.read.component.shortvideo.impl.R$drawable;
import com.belnevio.read.component.shortvideo.impl.R$id;
import com.belnevio.read.component.shortvideo.impl.R$layout;

public final class FullScreenTopLayout extends FrameLayout {
    public final TextView mainTitle;

    public FullScreenTopLayout(Context context) {
        super(context);
        FrameLayout.inflate(getContext(), R$layout.layout_full_screen_top, this);
        View findViewById = findViewById(R$id.main_title);
        this.mainTitle = (TextView) findViewById;
        // This runs after super, so it overrides any background supplied through XML attributes or
        // a style passed to the two- and three-argument constructors.
        setBackgroundResource(R$drawable.full_screen_top_mask);
    }

    public FullScreenTopLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        FrameLayout.inflate(getContext(), R$layout.layout_full_screen_top, this);
        View findViewById = findViewById(R$id.main_title);
        this.mainTitle = (TextView) findViewById;
        setBackgroundResource(R$drawable.full_screen_top_mask);
    }

    public FullScreenTopLayout(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        FrameLayout.inflate(getContext(), R$layout.layout_full_screen_top, this);
        View findViewById = findViewById(R$id.main_title);
        this.mainTitle = (TextView) findViewById;
        setBackgroundResource(R$drawable.full_screen_top_mask);
    }
}
