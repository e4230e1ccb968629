/*
 * A strip shown inside a chapter interstitial ad with a line, an icon, a hint text and a button.
 * The constructor inflates the layout and looks up the child views. It wires the button to an
 * AdTipClickListener. On narrow screens it shrinks the hint. When the view is detached it hides
 * itself and cancels any running animator.
 */
package com.fenrivel.novel.advert.chapterinside.interstitial.impl.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.baselib.R;
import com.fenrivel.baselib.base.BaseApplication;

import common.novel.base.util.ScreenUtils2;
import common.toolkit.ui.util.ViewUtils;

public final class ChapterInsideInterstitialAdTip extends FrameLayout {
  public final View lineView;
  public final ImageView iconView;
  public final TextView hintView;
  public final TextView buttonView;

  /**
   * This is held so that onDetachedFromWindow can cancel a running animation and drop the
   * reference.
   */
  public Animator animator;

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The view is made invisible on detach, so if it is attached again it stays hidden until
    // something sets it visible.
    setVisibility(View.INVISIBLE);
    // The null check covers detaching before any animator was assigned.
    if (animator != null) {
      animator.cancel();
    }
    animator = null;
  }

  public ChapterInsideInterstitialAdTip(Context context, AttributeSet attrs) {
    this(context, attrs,0);
  }

  public ChapterInsideInterstitialAdTip(Context context) {
    this(context, null, 0, 6);
  }

  public ChapterInsideInterstitialAdTip(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    // The layout must be inflated before the findViewById calls below, or they would return null.
    inflate(context, 2131558665, this);

    lineView = findViewById(R.id.line);
    iconView = findViewById(2131363226);
    hintView = findViewById(2131364565);
    buttonView = findViewById(2131364482);

    // Each tip gets its own listener that holds this context, and that context is what opens the
    // subscription screen.
    buttonView.setOnClickListener(new AdTipClickListener(context));

    // 屏幕宽度不超过 320dp + 0.5 时，提示文字大小为10，起始间距为4dp
    float width = ScreenUtils2.getScreenWidth(context);
    // The 0.5 makes the comparison tolerant, so a screen whose width equals the 320dp pixel value
    // still counts as narrow.
    float minWidth = ViewUtils.dpToPx(BaseApplication.getAppContext(), 320) + 0.5F;
    if (width <= minWidth) {
      hintView.setTextSize(10F);
      ViewGroup.LayoutParams params = hintView.getLayoutParams();
      // Only MarginLayoutParams carry a start margin, so for any other parent the margin change is
      // skipped.
      ViewGroup.MarginLayoutParams lp = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
      if (lp != null) {
        lp.setMarginStart(ViewUtils.dpToPx(BaseApplication.getAppContext(), 4));
        // The params are set back so the changed margin takes effect in the next layout.
        hintView.setLayoutParams(lp);
      }
    }
  }

  // Bits 2 and 4 of defaultsMask replace attrs and defStyle with their defaults
  public ChapterInsideInterstitialAdTip(Context context, AttributeSet attrs,
      int defStyle, int defaultsMask) {
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);
  }
}
