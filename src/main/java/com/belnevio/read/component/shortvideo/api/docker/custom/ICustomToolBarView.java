/*
 * Abstract FrameLayout base for a tool bar whose hooks behave inertly by default. It reports
 * itself hidden and handles no touch events until a subclass overrides them.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import series.video.player.component.api.docker.widget.callback.SeriesController;

import java.util.LinkedHashMap;

public abstract class ICustomToolBarView extends FrameLayout {

    /**
     * Returns false in the base, so no touch counts as handled.
     */
    public boolean dispatchToolBarTouch(MotionEvent motionEvent) {
        return false;
    }

    public boolean isToolBarShown() {
        return false;
    }

    public void setCustomToolBarCallback(SeriesController seriesController) {
    }

    public void setToolBarVisible(boolean z) {
    }

    public ICustomToolBarView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }
}
