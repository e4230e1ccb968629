package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.widget.FrameLayout;

import e0.w.c.k;

import java.util.LinkedHashMap;

/**
 * Marker base for a custom immersive view; adds no behaviour beyond FrameLayout.
 */
public abstract class ICustomImmersiveView extends FrameLayout {

    public ICustomImmersiveView(Context context) {
        super(context);
        k.g(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }
}
