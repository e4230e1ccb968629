package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.view.View;

import e0.w.c.k;

import java.util.LinkedHashMap;

/**
 * Marker base extending View directly, so it cannot hold children.
 */
public abstract class ICustomVideoMask extends View {

    public ICustomVideoMask(Context context) {
        super(context);
        k.g(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }
}
