/*
 * Abstract FrameLayout base whose only member is a constructor that rejects a null context, giving
 * immersive-mode views a common type for subclasses to extend.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class ICustomImmersiveView extends FrameLayout {

    public ICustomImmersiveView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }
}
