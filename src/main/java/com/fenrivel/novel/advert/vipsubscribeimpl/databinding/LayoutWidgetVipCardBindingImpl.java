/*
 * Finds the VIP card layout's views in an inflated tree and passes them to its base class in a
 * fixed order. It has no included layouts and observes nothing, so its binding cycle only sets and
 * clears one dirty bit. mapBindings fills 21 slots, the root at slot 0 and slots 1 through 20 from
 * the view id map. The parent pay content binding attaches this binding as a child and forwards
 * its rebinds here.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class LayoutWidgetVipCardBindingImpl extends LayoutWidgetVipCardBinding {
   /**
    * Maps view ids to slots 1 through 20. An id missing here would leave its slot null, and the
    * matching field in the base class would also be null.
    */
   public static final SparseIntArray VIEW_ID_MAP;
   /**
    * Bit 1 is the only flag set, by invalidateAll. The starting value -1 is also treated as dirty.
    */
   public long dirtyFlags = -1L;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      VIEW_ID_MAP = viewIds;
      viewIds.put(2131362694, 1);
      VIEW_ID_MAP.put(2131364431, 2);
      VIEW_ID_MAP.put(2131362820, 3);
      VIEW_ID_MAP.put(2131364860, 4);
      VIEW_ID_MAP.put(2131363894, 5);
      VIEW_ID_MAP.put(2131364862, 6);
      VIEW_ID_MAP.put(2131363892, 7);
      VIEW_ID_MAP.put(2131364858, 8);
      VIEW_ID_MAP.put(2131364769, 9);
      VIEW_ID_MAP.put(2131363462, 10);
      VIEW_ID_MAP.put(2131364697, 11);
      VIEW_ID_MAP.put(2131363890, 12);
      VIEW_ID_MAP.put(2131364855, 13);
      VIEW_ID_MAP.put(2131363889, 14);
      VIEW_ID_MAP.put(2131364853, 15);
      VIEW_ID_MAP.put(2131363229, 16);
      VIEW_ID_MAP.put(2131364713, 17);
      VIEW_ID_MAP.put(2131364870, 18);
      VIEW_ID_MAP.put(2131363916, 19);
      VIEW_ID_MAP.put(2131363915, 20);
   }

   public LayoutWidgetVipCardBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Without an include table, every slot except the root is matched by view id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, VIEW_ID_MAP));
   }

   private LayoutWidgetVipCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // No local fields are observed. The argument order follows the base constructor, not the
      // slots: slot 0 comes first and slot 18 comes last, while slot 4 is near the end.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ImageView)bindings[1], (View)bindings[3], (ImageView)bindings[16], (LinearLayout)bindings[10], (ImageView)bindings[14], (ImageView)bindings[12], (ImageView)bindings[7], (ImageView)bindings[5], (TextView)bindings[20], (TextView)bindings[19], (TextView)bindings[2], (TextView)bindings[11], (TextView)bindings[17], (ImageView)bindings[9], (TextView)bindings[15], (TextView)bindings[13], (TextView)bindings[8], (ConstraintLayout)bindings[4], (TextView)bindings[6], (ConstraintLayout)bindings[18]);
      // Clears the binding tag on the inherited root field once the layout is mapped.
      this.rootLayout.setTag(null);
      // Lets the binding be found from its root view.
      this.setRootTag(root);
      // Starts dirty and schedules a pass, which only clears the flag.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // There are no expressions here; the pass resets the flags so hasPendingBindings reports
         // false afterwards.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit, including the -1 start value, means work is pending.
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // The request may be forwarded to the pay content binding when this binding is attached as
      // its child.
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so every change notice is declined.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Accepts any variable id without storing the value.
      return true;
   }
}
