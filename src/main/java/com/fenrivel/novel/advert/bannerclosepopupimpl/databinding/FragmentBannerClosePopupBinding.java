/*
 * Declares the binding for the banner-close popup layout and keeps the four views the fragment
 * uses: close button, badge image, reward button and subscribe text. The constructor also receives
 * the garbage view, title and description views but stores none of them.
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout;

public abstract class FragmentBannerClosePopupBinding extends ViewDataBinding {

  public final ImageView closeButton;

  public final SimpleDraweeView badgeImage;

  public final TextView rewardButton;

  public final TextView tvSub;

  public FragmentBannerClosePopupBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundCornerFrameLayout garbageView, ImageView closeButton,
        SimpleDraweeView badgeImage, TextView title, TextView rewardButton, TextView tvSub,
        TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.badgeImage = badgeImage;
    this.rewardButton = rewardButton;
    this.tvSub = tvSub;
  }

}
