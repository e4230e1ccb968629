/*
 * Sets a click listener on a view that forwards a click to the given function only when
 * NoDoubleClickUtils accepts it under its default 1200 ms window.
 */
package com.ss.android.mannor.utils;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionFunctionKt {
    public static final void setDebounceClickListener(final View targetView, final Function1<? super View, Unit> click) {
        Intrinsics.checkNotNullParameter(targetView, "$this$setDebounceClickListener");
        Intrinsics.checkNotNullParameter(click, "click");
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Timing is keyed on targetView, and click always receives targetView rather than
                // the view passed to onClick.
                if (NoDoubleClickUtils.isDoubleClick(targetView)) {
                    return;
                }
                click.invoke(targetView);
            }
        });
    }
}
