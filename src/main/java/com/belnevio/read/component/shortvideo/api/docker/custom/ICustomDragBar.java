/*
 * Abstract FrameLayout contract for a drag bar. Subclasses must implement showing, hiding,
 * progress and secondary-progress updates and the callback hook. Thumb radius while dragging is
 * optional and does nothing by default.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import series.video.player.component.api.docker.widget.callback.DragBarCallback;

import java.util.LinkedHashMap;

public abstract class ICustomDragBar extends FrameLayout {

    /**
     * Does nothing by default, so callers may invoke it on any subclass.
     */
    public void setThumbRadiusOnDragging(float f) {
    }

    /**
     * Only the context is null-checked, and attributeSet may be null.
     */
    public ICustomDragBar(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }

    public abstract void hide();

    public abstract void setCustomDragBarCallback(DragBarCallback dragBarCallback);

    public abstract void setSecondaryProgress(float f);

    public abstract void show();

    public abstract void updateProgress(long j, long j2);
}
