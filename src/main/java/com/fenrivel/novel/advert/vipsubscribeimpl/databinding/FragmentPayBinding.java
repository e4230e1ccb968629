/*
 * Holds typed references to the pay screen's views so callers can reach them without lookups.
 * These are a content LinearLayout, a custom scroll view, and the bindings of three included
 * layouts: the title bar, the sub operation and the pay content. The generated subclass finds
 * these objects in the inflated tree and passes them to the constructor, which only stores them.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fenrivel.baselib.widget.XsScrollView;

public abstract class FragmentPayBinding extends ViewDataBinding {
   public final LinearLayout contentRoot;
   public final LayoutWidgetPayContentBinding payContentBinding;
   public final XsScrollView scrollView;
   public final LayoutWidgetPaySubOperationBinding subOperationBinding;
   public final LayoutWidgetPayTitleBarBinding titleBarBinding;

   public FragmentPayBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentRoot, LayoutWidgetPayContentBinding payContentBinding, XsScrollView scrollView, LayoutWidgetPaySubOperationBinding subOperationBinding, LayoutWidgetPayTitleBarBinding titleBarBinding) {
      super(bindingComponent, root, localFieldCount);
      this.contentRoot = contentRoot;
      this.payContentBinding = payContentBinding;
      this.scrollView = scrollView;
      this.subOperationBinding = subOperationBinding;
      this.titleBarBinding = titleBarBinding;
   }
}
