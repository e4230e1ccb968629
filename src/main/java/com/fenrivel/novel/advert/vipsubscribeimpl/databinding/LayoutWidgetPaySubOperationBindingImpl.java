/*
 * Finds the sub operation layout's views in an inflated tree and passes them to the base class. It
 * has no included layouts and no observed fields, so its binding lifecycle only sets and clears
 * one dirty bit. mapBindings fills 18 slots: the root LinearLayout at slot 0, and slots 1 through
 * 17 from the view id map.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class LayoutWidgetPaySubOperationBindingImpl extends LayoutWidgetPaySubOperationBinding {
   /**
    * Maps view ids to slots 1 through 17. Slot 0 is left for the root, which mapBindings fills
    * itself.
    */
   public static final SparseIntArray VIEW_ID_MAP;
   /**
    * Only bit 1 is ever set, by invalidateAll. The starting value -1 also counts as dirty.
    */
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      VIEW_ID_MAP = viewIds;
      viewIds.put(2131362676, 1);
      VIEW_ID_MAP.put(2131363246, 2);
      VIEW_ID_MAP.put(2131364611, 3);
      VIEW_ID_MAP.put(2131364837, 4);
      VIEW_ID_MAP.put(2131364613, 5);
      VIEW_ID_MAP.put(2131362562, 6);
      VIEW_ID_MAP.put(2131362758, 7);
      VIEW_ID_MAP.put(2131364653, 8);
      VIEW_ID_MAP.put(2131364654, 9);
      VIEW_ID_MAP.put(2131364827, 10);
      VIEW_ID_MAP.put(2131364628, 11);
      VIEW_ID_MAP.put(2131362759, 12);
      VIEW_ID_MAP.put(2131364656, 13);
      VIEW_ID_MAP.put(2131364655, 14);
      VIEW_ID_MAP.put(2131364828, 15);
      VIEW_ID_MAP.put(2131364629, 16);
      VIEW_ID_MAP.put(2131364691, 17);
   }

   public LayoutWidgetPaySubOperationBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The include table is null, so every slot apart from the root comes from the id map.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, VIEW_ID_MAP));
   }

   private LayoutWidgetPaySubOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means nothing is observed. Example of the order: flTips is slot
      // 6, clOption1 is slot 1 and vLine3 is slot 4, so the order of the arguments, not the slot
      // numbers, decides which field gets which view.
      super(bindingComponent, root, 0, (FrameLayout)bindings[6], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[12], (ImageView)bindings[2], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[11], (TextView)bindings[16], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[14], (TextView)bindings[13], (TextView)bindings[17], (View)bindings[10], (View)bindings[15], (View)bindings[4]);
      LinearLayout rootView = (LinearLayout)bindings[0];
      this.rootLayout = rootView;
      // Clears the root's binding tag now that it has been located.
      rootView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // There are no expressions to evaluate, so a pass only resets the flags.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // There are no child bindings to ask, so only the own flags decide.
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // Schedules a pass that only clears the flag.
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No field is observed, so no change is ever recorded.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }
}
