/*
 * Binds the VIP card layout: the base class gets the component, root and field count, and one
 * field keeps the card's root ConstraintLayout.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The VIP card included in the pay content. Its Impl passes the card's twenty views in slot order
 * (slots 1, 3, 16, 10, 14, 12, 7, 5, 20, 19, 2, 11, 17, 9, 15, 13, 8, 4, 6, 18); only the root
 * is kept, the others are reached through it.
 */
public abstract class LayoutWidgetVipCardBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;

   /**
    * None of the twenty slot parameters is read here, so reaching a slot's view directly means
    * adding a field and assigning it in this constructor.
    */
   public LayoutWidgetVipCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView v1, View v3, ImageView v16, LinearLayout v10, ImageView v14, ImageView v12, ImageView v7, ImageView v5, TextView v20, TextView v19, TextView v2, TextView v11, TextView v17, ImageView v9, TextView v15, TextView v13, TextView v8, ConstraintLayout v4, TextView v6, ConstraintLayout v18) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
   }
}
