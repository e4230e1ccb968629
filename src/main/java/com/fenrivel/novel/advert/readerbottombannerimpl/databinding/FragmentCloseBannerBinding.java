/*
 * Abstract data-binding holder for a banner layout that exposes an ImageView, a SimpleDraweeView
 * and two TextViews as final fields, which subclasses fill through the constructor.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout;

public abstract class FragmentCloseBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final SimpleDraweeView svBannerTop;
    @NonNull
    public final TextView tvLoadAd;
    @NonNull
    public final TextView tvSub;

    /**
     * Takes seven views in the order the implementation casts them from its bindings array; the
     * container, content and title views are accepted but not stored in any field.
     */
    public FragmentCloseBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundCornerFrameLayout bannerContainer, ImageView ivClose, SimpleDraweeView svBannerTop,
            TextView tvContent, TextView tvLoadAd, TextView tvSub, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.svBannerTop = svBannerTop;
        this.tvLoadAd = tvLoadAd;
        this.tvSub = tvSub;
    }
}
