/*
 * Abstract FrameLayout base for a force-play view whose data binding, click callback and
 * start/stop hooks all do nothing by default, leaving the behaviour to subclasses.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class ICustomForcePlayView extends FrameLayout {

    /**
     * Only rejects a null bundle and does not read the data.
     */
    public void bindData(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "data");
    }

    public void setCallbackOnClick(ClickCallback clickCallback) {
    }

    public void startForcePlay() {
    }

    public void stopForcePlay() {
    }

    public ICustomForcePlayView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }

    /**
     * Single-method listener that setCallbackOnClick accepts.
     */
    public interface ClickCallback {
        void onClick();
    }
}
