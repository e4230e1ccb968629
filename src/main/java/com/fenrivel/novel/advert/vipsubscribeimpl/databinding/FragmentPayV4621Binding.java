/*
 * Holds typed references to the views of the 4621 pay screen layout. It has the same shape as the
 * plain pay binding, but its content and sub operation children are the V462 and V460 binding
 * types, while the title bar binding is shared. The generated subclass locates these objects and
 * passes them to the constructor, which only stores them.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fenrivel.baselib.widget.XsScrollView;

public abstract class FragmentPayV4621Binding extends ViewDataBinding {
   public final LinearLayout contentRoot;
   public final LayoutWidgetPayContentV462Binding payContentBinding;
   public final XsScrollView scrollView;
   public final LayoutWidgetPaySubOperationV460Binding subOperationBinding;
   public final LayoutWidgetPayTitleBarBinding titleBarBinding;

   public FragmentPayV4621Binding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentRoot, LayoutWidgetPayContentV462Binding payContentBinding, XsScrollView scrollView, LayoutWidgetPaySubOperationV460Binding subOperationBinding, LayoutWidgetPayTitleBarBinding titleBarBinding) {
      super(bindingComponent, root, localFieldCount);
      this.contentRoot = contentRoot;
      this.payContentBinding = payContentBinding;
      this.scrollView = scrollView;
      this.subOperationBinding = subOperationBinding;
      this.titleBarBinding = titleBarBinding;
   }
}
