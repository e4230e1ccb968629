/*
 * A FrameLayout that inflates a fixed layout into itself on construction, so the ad container's
 * children exist as soon as it is created.
 */
package com.fenrivel.novel.reader.chapterad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ChapterAdLayout extends FrameLayout {
    public ChapterAdLayout(final Context context) {
        this(context, null, 0, 6);
    }

    public ChapterAdLayout(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    public ChapterAdLayout(final Context context, final AttributeSet attributeSet, final int n) {
        super(context, attributeSet, n);
        FrameLayout.inflate(context, 2131427507, this);
    }

    /**
     * Bit 2 of the mask swaps the attributes for null and bit 4 swaps the style for 0; the
     * one-argument constructor passes 6 and so takes both defaults.
     */
    public ChapterAdLayout(final Context context, final AttributeSet set, final int n, final int n2) {
        this(context, (n2 & 0x2) != 0x0 ? null : set, (n2 & 0x4) != 0x0 ? 0 : n);
    }
}
