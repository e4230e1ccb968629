/*
 * A full-size FrameLayout that fills itself from a fixed layout resource as soon as it is built.
 * Every constructor funnels into the three-argument one, which does the inflation.
 */
package com.fenrivel.novel.advert.chapterbeforead.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ChapterBeforeAdLayout extends FrameLayout {
  public ChapterBeforeAdLayout(Context context, AttributeSet attrs) {
    this(context, attrs,0);
  }

  public ChapterBeforeAdLayout(Context context) {
    // A mask of 6 sets both bits 2 and 4, so attrs becomes null and defStyle becomes 0.
    this(context, null, 0, 6);
  }

  public ChapterBeforeAdLayout(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    // This inflates with this view as the parent, so the layout's children are added straight into
    // this FrameLayout.
    inflate(context, 2131559048, this);
  }

  // Bits 2 and 4 of defaultsMask replace attrs and defStyle with their defaults
  public ChapterBeforeAdLayout(Context context, AttributeSet attrs,
      int defStyle, int defaultsMask) {
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);
  }
}
