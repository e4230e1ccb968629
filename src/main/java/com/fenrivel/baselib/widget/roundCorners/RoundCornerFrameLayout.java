/*
 * Rounds the frame through its outline rather than a canvas clip. The outline provider reads
 * cornerRadius on each request, and setCornerRadius changes the field and asks for a new outline.
 */
package com.fenrivel.baselib.widget.roundCorners;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** A frame whose corners are rounded (by its outline) with the given radius in pixels. */
public class RoundCornerFrameLayout extends FrameLayout {
    private float cornerRadius;

    public RoundCornerFrameLayout(Context context) {
        this(context, null);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the current size, so it follows resizes as well as
                // radius changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        // Without this, the outline would only shape shadows and would not clip the content.
        setClipToOutline(true);
        // The default radius is 12 dp, which is 24 px at density 2.
        setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // The provider's result is cached until invalidateOutline, so the new radius shows only
        // after this call.
        invalidateOutline();
    }
}
