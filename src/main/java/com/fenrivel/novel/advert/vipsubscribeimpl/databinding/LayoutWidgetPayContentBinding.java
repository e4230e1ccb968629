/*
 * Exposes the pay content layout's views as typed fields. These include the content and login
 * containers, a group, the nested VIP card binding, a divider, a loading layout, a recycler view,
 * an image view and several text views. The generated subclass passes every mapped view to the
 * constructor in a fixed order, and only the views exposed below are kept as fields.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.LoadingFrameLayout;
import com.fenrivel.baselib.widget.recycler.InnerScrollRecyclerView;

public abstract class LayoutWidgetPayContentBinding extends ViewDataBinding {
   public final ConstraintLayout contentLayout;
   public final Group group;
   public final FrameLayout loginLayout;
   public final LayoutWidgetVipCardBinding vipCardBinding;
   public final View dividerView;
   public final LoadingFrameLayout loadingLayout;
   public final InnerScrollRecyclerView recyclerView;
   public final SimpleDraweeView tiktokAvatar;
   public final TextView tvGroupTip;
   public final TextView tvRemainingDays;
   public final TextView tvVersionOne;

   /**
    * The argument order is fixed by the subclass, which casts each slot of its bindings array to
    * the matching type here. Swapping two arguments of the same type, such as two TextViews, would
    * compile but attach the wrong views.
    */
   public LayoutWidgetPayContentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentLayout, Group group, ConstraintLayout innerLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, FrameLayout loginLayout, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LayoutWidgetVipCardBinding vipCardBinding, View dividerView, LoadingFrameLayout loadingLayout, InnerScrollRecyclerView recyclerView, SimpleDraweeView tiktokAvatar, TextView tvGroupTip, TextView tvLogin, TextView tvRemainingDays, TextView tvSync, TextView tvVersionOne, TextView tvSubTitle) {
      super(bindingComponent, root, localFieldCount);
      this.contentLayout = contentLayout;
      this.group = group;
      this.loginLayout = loginLayout;
      this.vipCardBinding = vipCardBinding;
      this.dividerView = dividerView;
      this.loadingLayout = loadingLayout;
      this.recyclerView = recyclerView;
      this.tiktokAvatar = tiktokAvatar;
      this.tvGroupTip = tvGroupTip;
      this.tvRemainingDays = tvRemainingDays;
      this.tvVersionOne = tvVersionOne;
   }
}
