/*
 * Abstract base built on a plain View rather than a layout, with only a constructor that rejects a
 * null context, so it cannot host child views.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class ICustomVideoMask extends View {

    public ICustomVideoMask(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }
}
