/*
 * A ConstraintLayout holding one native ad rendered inside a chapter. The constructor inflates a
 * layout resource chosen by the caller and stores its headline, media, logo, icon, advertiser,
 * call-to-action, card, image and divider views in final fields. It also carries a reader theme
 * value and a media aspect ratio that callers read and set through the accessors.
 */
package com.fenrivel.novel.advert.chapterinsidead.impl.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.advert.chapterinsidead.impl.widgets.CornerButton;

import common.novel.business.ad.mediation.config.NativeAdConfig;

public final class ChapterInsideAdInnerView extends ConstraintLayout {
  /**
   * Each view field is assigned once in the constructor, and a field is null if the chosen layout
   * lacks the matching id.
   */
  public final TextView headlineView;
  public final FrameLayout adMediaContainer;
  public final ViewGroup logoLayout;
  public final SimpleDraweeView iconView;
  public final TextView advertiserView;
  public final CornerButton callToActionView;
  public final FrameLayout contentCardView;
  public final SimpleDraweeView adImageView;
  public final View breakline;

  public final TextView getHeadlineView() {
    return this.headlineView;
  }

  public final FrameLayout getAdMediaContainer() {
    return this.adMediaContainer;
  }

  public final ViewGroup getLogoLayout() {
    return this.logoLayout;
  }

  public final SimpleDraweeView getIconView() {
    return this.iconView;
  }

  public final TextView getAdvertiserView() {
    return this.advertiserView;
  }

  public final CornerButton getCallToActionView() {
    return this.callToActionView;
  }

  public final FrameLayout getContentCardView() {
    return this.contentCardView;
  }

  public final SimpleDraweeView getAdImageView() {
    return this.adImageView;
  }

  public final View getBreakline() {
    return this.breakline;
  }

  public final int getReaderTheme() {
    return this.readerTheme;
  }

  public final void setReaderTheme(int readerTheme) {
    this.readerTheme = readerTheme;
  }

  public final NativeAdConfig.MediaAspectRatio getAdRatio() {
    return this.adRatio;
  }

  public final void setAdRatio(NativeAdConfig.MediaAspectRatio adRatio) {
    this.adRatio = adRatio;
  }

  /**
   * This stays 0 until setReaderTheme is called.
   */
  public int readerTheme;
  /**
   * The constructor initialises this to landscape before inflation, so it is never null unless set
   * to null.
   */
  public NativeAdConfig.MediaAspectRatio adRatio;

  /**
   * The layoutRes may vary, but any layout passed in must provide these ids with compatible view
   * types, or the casts below throw ClassCastException.
   */
  public ChapterInsideAdInnerView(Context context, int layoutRes) {
    super(context);
    this.adRatio = NativeAdConfig.MediaAspectRatio.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE;

    LayoutInflater inflater = LayoutInflater.from(context);
    // With attachToRoot set to true, the inflated children become direct children of this view,
    // and this must happen before the lookups.
    inflater.inflate(layoutRes, this, true);
    this.headlineView = (TextView)this.findViewById(2131361920);
    this.adMediaContainer = (FrameLayout)this.findViewById(2131361930);
    this.logoLayout = (ViewGroup)this.findViewById(2131363517);
    this.iconView = (SimpleDraweeView)this.findViewById(2131361912);
    this.advertiserView = (TextView)this.findViewById(2131361911);
    // This lookup expects a CornerButton, so a plain button under this id would fail the cast.
    this.callToActionView = (CornerButton)this.findViewById(2131361913);
    this.contentCardView = (FrameLayout)this.findViewById(2131362731);
    this.adImageView = (SimpleDraweeView)this.findViewById(2131363152);
    this.breakline = this.findViewById(2131362529);
  }
}
