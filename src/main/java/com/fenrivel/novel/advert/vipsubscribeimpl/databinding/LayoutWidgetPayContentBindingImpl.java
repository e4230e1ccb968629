/*
 * Locates the pay content layout's views and its nested VIP card binding inside an inflated tree.
 * It keeps that one child binding in step with this one. mapBindings fills 22 slots: the include
 * table places the VIP card binding at slot 1, and the view id map places plain views at slots 2
 * through 21. The constructor hands these to the base class and attaches the card binding. Change
 * notices, rebinds, pending checks and lifecycle owner updates are passed on to the card.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.baselib.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.LoadingFrameLayout;
import com.fenrivel.baselib.widget.recycler.InnerScrollRecyclerView;

public class LayoutWidgetPayContentBindingImpl extends LayoutWidgetPayContentBinding {
   /**
    * Twenty-two slots. The root at slot 0 includes the VIP card layout, whose binding lands in
    * slot 1.
    */
   public static final IncludedLayouts INCLUDES;
   /**
    * Maps view ids to binding slots so mapBindings can find views that carry no binding tag. Each
    * id in the layout must map to exactly one slot, or the cast in the constructor receives a
    * different view.
    */
   public static final SparseIntArray VIEW_ID_MAP;
   /**
    * Bit 1 means the VIP card changed and 2 means full invalidation. The starting value -1 is
    * fully dirty.
    */
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout2;

   static {
      IncludedLayouts includes = new IncludedLayouts(22);
      INCLUDES = includes;
      includes.setIncludes(0, new String[]{"layout_widget_vip_card"}, new int[]{1}, new int[]{2131559111});
      SparseIntArray viewIds = new SparseIntArray();
      VIEW_ID_MAP = viewIds;
      viewIds.put(2131363247, 2);
      VIEW_ID_MAP.put(2131363250, 3);
      VIEW_ID_MAP.put(2131364214, 4);
      VIEW_ID_MAP.put(2131363248, 5);
      VIEW_ID_MAP.put(2131363249, 6);
      VIEW_ID_MAP.put(2131363376, 7);
      VIEW_ID_MAP.put(2131364626, 8);
      VIEW_ID_MAP.put(2131364625, 9);
      VIEW_ID_MAP.put(2131364621, 10);
      VIEW_ID_MAP.put(2131364047, 11);
      VIEW_ID_MAP.put(2131364620, 12);
      VIEW_ID_MAP.put(2131363044, 13);
      VIEW_ID_MAP.put(2131362674, 14);
      // Example: the view with id tv_sub_title is stored in slot 15, and the constructor passes
      // bindings[15] as the sub-title text view.
      VIEW_ID_MAP.put(R.id.tv_sub_title, 15);
      VIEW_ID_MAP.put(2131363397, 16);
      VIEW_ID_MAP.put(2131363398, 17);
      VIEW_ID_MAP.put(2131363399, 18);
      // Example: the view with id line goes to slot 19, which the constructor passes as
      // dividerView.
      VIEW_ID_MAP.put(R.id.line, 19);
      VIEW_ID_MAP.put(2131364630, 20);
      VIEW_ID_MAP.put(2131363476, 21);
   }

   public LayoutWidgetPayContentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Both the include table and the id map are used, so tagged parents and id-matched views
      // together fill the 22 slots.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_ID_MAP));
   }

   private LayoutWidgetPayContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One local field is reserved for the VIP card binding observer. Argument order follows the
      // base constructor; for example, contentLayout is slot 14 and the recycler view is slot 11.
      super(bindingComponent, root, 1, (ConstraintLayout)bindings[14], (Group)bindings[13], (ConstraintLayout)bindings[2], (ImageView)bindings[5], (ImageView)bindings[6], (ImageView)bindings[3], (FrameLayout)bindings[7], (LinearLayout)bindings[16], (LinearLayout)bindings[17], (LinearLayout)bindings[18], (LayoutWidgetVipCardBinding)bindings[1], (View)bindings[19], (LoadingFrameLayout)bindings[21], (InnerScrollRecyclerView)bindings[11], (SimpleDraweeView)bindings[4], (TextView)bindings[12], (TextView)bindings[10], (TextView)bindings[9], (TextView)bindings[8], (TextView)bindings[20], (TextView)bindings[15]);
      // Attaching the card makes its rebind requests go through this binding.
      this.setContainedBinding(this.vipCardBinding);
      ConstraintLayout rootView = (ConstraintLayout)bindings[0];
      this.rootLayout2 = rootView;
      // The root's binding tag is cleared once it has been resolved.
      rootView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Sets bit 1 only for field id 0, the whole-object change; other ids leave the flags untouched
    * and return false.
    */
   public final boolean onChangeVipCardBinding(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Clearing first lets a change raised while the card rebinds set a bit for the next pass.
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.vipCardBinding);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // With no own work pending, the answer depends only on the card.
      return this.vipCardBinding.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // The full-invalidation bit replaces any earlier bits, because the card is invalidated
         // below as well.
         this.dirtyFlags = 2L;
      }

      this.vipCardBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only observer slot 0, the VIP card, is handled; any other slot returns false.
      if (localFieldId != 0) {
         return false;
      } else {
         LayoutWidgetVipCardBinding binding = (LayoutWidgetVipCardBinding)object;
         return this.onChangeVipCardBinding(fieldId);
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The card shares this binding's owner, so its observations follow the same lifecycle.
      this.vipCardBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }
}
