/*
 * Builds the pay fragment binding from an inflated view tree and keeps it in step with its three
 * nested layout bindings. The static include table tells mapBindings which slot each included
 * layout's binding lands in. The constructor hands those slots to the base class and attaches each
 * child. The observer callbacks set bits in dirtyFlags. executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner pass the work on to the children, because this binding has
 * no expressions of its own.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.fenrivel.baselib.widget.XsScrollView;

public class FragmentPayBindingImpl extends FragmentPayBinding {
   /**
    * Six binding slots. The parent views at slots 0, 1 and 2 each include one layout, and that
    * layout's binding is placed at slot 5, 4 and 3 respectively.
    */
   public static final IncludedLayouts INCLUDES;
   /**
    * Bit 1 means the sub operation changed, 2 the pay content changed, 4 the title bar changed,
    * and 8 a full invalidation. The starting value -1 keeps every bit set until the first
    * executeBindings.
    */
   public long dirtyFlags = -1L;
   public final FrameLayout rootFrame;

   static {
      IncludedLayouts includes = new IncludedLayouts(6);
      INCLUDES = includes;
      includes.setIncludes(0, new String[]{"layout_widget_pay_title_bar"}, new int[]{5}, new int[]{2131559110});
      INCLUDES.setIncludes(1, new String[]{"layout_widget_pay_sub_operation"}, new int[]{4}, new int[]{2131559107});
      INCLUDES.setIncludes(2, new String[]{"layout_widget_pay_content"}, new int[]{3}, new int[]{2131559105});
   }

   public FragmentPayBindingImpl(DataBindingComponent bindingComponent, View root) {
      // No view id map is passed, so the six slots are filled only from binding tags and the
      // include table.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, null));
   }

   private FragmentPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 3 reserves one observer slot per child binding. onFieldChange
      // routes ids 0, 1 and 2 to the three children.
      super(bindingComponent, root, 3, (LinearLayout)bindings[1], (LayoutWidgetPayContentBinding)bindings[3], (XsScrollView)bindings[2], (LayoutWidgetPaySubOperationBinding)bindings[4], (LayoutWidgetPayTitleBarBinding)bindings[5]);
      // Drops the tag that mapBindings used to find this view, so the view's own tag starts out
      // empty.
      this.contentRoot.setTag(null);
      // Attaching the child routes its rebind requests through this binding instead of scheduling
      // them on its own.
      this.setContainedBinding(this.payContentBinding);
      this.rootFrame = (FrameLayout)bindings[0];
      this.rootFrame.setTag(null);
      this.scrollView.setTag(null);
      this.setContainedBinding(this.subOperationBinding);
      this.setContainedBinding(this.titleBarBinding);
      // Stores this binding on the root view so it can be looked up from that view later.
      this.setRootTag(root);
      // Marks everything dirty and schedules the first binding pass.
      this.invalidateAll();
   }

   /**
    * Field id 0 is the whole-object change id. Any other id is ignored, and false tells the caller
    * nothing was recorded.
    */
   public final boolean onChangeContentBinding(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      }
   }

   public final boolean onChangeSubOperationBinding(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
   }

   public final boolean onChangeTitleBarBinding(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      }
   }

   @Override
   public void executeBindings() {
      // Flags are cleared under the lock before the children run, so a change raised during their
      // pass sets a fresh bit that survives for the next pass.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.payContentBinding);
      executeBindingsOn(this.subOperationBinding);
      executeBindingsOn(this.titleBarBinding);
   }

   @Override
   public boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Example: own flags are 0, pay content is idle, and the sub operation has pending work, so
      // the method returns true at the second child check.
      if (!this.payContentBinding.hasPendingBindings()) {
         if (this.subOperationBinding.hasPendingBindings()) {
            return true;
         }

         if (this.titleBarBinding.hasPendingBindings()) {
            return true;
         }

         pending = false;
      } else {
         pending = true;
      }

      return pending;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This assigns instead of ORing, so the full-invalidation bit replaces any per-child
         // bits; every child is invalidated just below anyway.
         this.dirtyFlags = 8L;
      }

      this.payContentBinding.invalidateAll();
      this.subOperationBinding.invalidateAll();
      this.titleBarBinding.invalidateAll();
      // Schedules executeBindings for later instead of running it now.
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Dispatches by observer slot: 0 is the sub operation, 1 the pay content, 2 the title bar.
      // Any other slot reports no change.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            } else {
               LayoutWidgetPayTitleBarBinding binding = (LayoutWidgetPayTitleBarBinding)object;
               return this.onChangeTitleBarBinding(fieldId);
            }
         } else {
            LayoutWidgetPayContentBinding binding = (LayoutWidgetPayContentBinding)object;
            return this.onChangeContentBinding(fieldId);
         }
      } else {
         LayoutWidgetPaySubOperationBinding binding = (LayoutWidgetPaySubOperationBinding)object;
         return this.onChangeSubOperationBinding(fieldId);
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      // Children get the same owner, so anything they observe follows this screen's lifecycle.
      super.setLifecycleOwner(owner);
      this.payContentBinding.setLifecycleOwner(owner);
      this.subOperationBinding.setLifecycleOwner(owner);
      this.titleBarBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }
}
