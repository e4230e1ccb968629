/*
 * A subclass of LightSkeletonCommonLayout that adds nothing: it passes a prepared skeleton view
 * and a context straight to the parent constructor.
 */
package com.fenrivel.novel.platform.baseres.widget.skeleton;

import android.content.Context;
import android.view.View;

/** The skeleton layout made around a skeleton view that was built ahead of time. */
public final class LightSkeletonCommonLayout$Companion$createInstance$2 extends LightSkeletonCommonLayout {
    public LightSkeletonCommonLayout$Companion$createInstance$2(View skeletonView, Context context) {
        super(skeletonView, context);
    }
}
