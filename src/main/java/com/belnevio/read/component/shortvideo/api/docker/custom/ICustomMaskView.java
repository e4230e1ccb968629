/*
 * Abstract FrameLayout base with only a constructor, which rejects a null context. It gives mask
 * overlays a shared type for subclasses to fill in.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class ICustomMaskView extends FrameLayout {

    public ICustomMaskView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }
}
