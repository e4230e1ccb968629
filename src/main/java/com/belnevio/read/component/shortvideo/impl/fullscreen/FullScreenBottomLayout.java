/*
 * Inflates the full-screen bottom bar layout into this ConstraintLayout and keeps its progress and
 * duration TextViews as final fields for callers to fill in. All three constructors repeat the
 * same inflate-then-look-up steps, so both fields are set whichever constructor the framework or
 * code calls.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnevio.read.component.shortvideo.impl.R$id;
import com.belnevio.read.component.shortvideo.impl.R$layout;

public final class FullScreenBottomLayout extends ConstraintLayout {
    public final TextView duration;
    public final TextView progress;

    public FullScreenBottomLayout(Context context) {
        super(context);
        // Inflation must run before the lookups below, because findViewById only searches children
        // already attached to this view. The casts assume that full_screen_progress and
        // full_screen_duration are TextViews in that layout.
        ViewGroup.inflate(getContext(), R$layout.layout_full_screen_bottom, this);
        View findViewById = findViewById(R$id.full_screen_progress);
        this.progress = (TextView) findViewById;
        View findViewById2 = findViewById(R$id.full_screen_duration);
        this.duration = (TextView) findViewById2;
    }

    public FullScreenBottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup.inflate(getContext(), R$layout.layout_full_screen_bottom, this);
        View findViewById = findViewById(R$id.full_screen_progress);
        this.progress = (TextView) findViewById;
        View findViewById2 = findViewById(R$id.full_screen_duration);
        this.duration = (TextView) findViewById2;
    }

    public FullScreenBottomLayout(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        ViewGroup.inflate(getContext(), R$layout.layout_full_screen_bottom, this);
        View findViewById = findViewById(R$id.full_screen_progress);
        this.progress = (TextView) findViewById;
        View findViewById2 = findViewById(R$id.full_screen_duration);
        this.duration = (TextView) findViewById2;
    }
}
