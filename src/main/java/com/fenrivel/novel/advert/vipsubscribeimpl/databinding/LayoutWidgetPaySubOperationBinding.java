/*
 * Exposes the sub operation layout's views as typed fields. These are a tips frame and three
 * option rows, each with a container, an amount, an amount unit, a description and a line view.
 * The generated subclass passes every mapped view, including an image view that is not kept, in a
 * fixed order, and the constructor stores the rest.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutWidgetPaySubOperationBinding extends ViewDataBinding {
   public final FrameLayout flTips;
   public final ConstraintLayout clOption1;
   public final ConstraintLayout clOption2;
   public final ConstraintLayout clOption3;
   public final TextView tvAmount1;
   public final TextView tvAmount2;
   public final TextView tvAmount3;
   public final TextView tvAmountUnit1;
   public final TextView tvAmountUnit2;
   public final TextView tvAmountUnit3;
   public final TextView tvDesc1;
   public final TextView tvDesc2;
   public final TextView tvDesc3;
   public final View vLine1;
   public final View vLine2;
   public final View vLine3;

   /**
    * The subclass casts each bindings slot to the matching parameter type. Because many parameters
    * share a type, passing them in the wrong order still compiles but attaches the wrong view.
    */
   public LayoutWidgetPaySubOperationBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flTips, ConstraintLayout clOption1, ConstraintLayout clOption2, ConstraintLayout clOption3, ImageView imageView, TextView tvAmount1, TextView tvAmount2, TextView tvAmount3, TextView tvAmountUnit1, TextView tvAmountUnit2, TextView tvAmountUnit3, TextView tvDesc1, TextView tvDesc2, TextView tvDesc3, View vLine1, View vLine2, View vLine3) {
      super(bindingComponent, root, localFieldCount);
      this.flTips = flTips;
      this.clOption1 = clOption1;
      this.clOption2 = clOption2;
      this.clOption3 = clOption3;
      this.tvAmount1 = tvAmount1;
      this.tvAmount2 = tvAmount2;
      this.tvAmount3 = tvAmount3;
      this.tvAmountUnit1 = tvAmountUnit1;
      this.tvAmountUnit2 = tvAmountUnit2;
      this.tvAmountUnit3 = tvAmountUnit3;
      this.tvDesc1 = tvDesc1;
      this.tvDesc2 = tvDesc2;
      this.tvDesc3 = tvDesc3;
      this.vLine1 = vLine1;
      this.vLine2 = vLine2;
      this.vLine3 = vLine3;
   }
}
