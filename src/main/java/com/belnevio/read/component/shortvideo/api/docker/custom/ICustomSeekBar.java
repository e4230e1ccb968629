/*
 * Abstract FrameLayout contract for a seek bar in which every method except the constructor is
 * abstract. Subclasses must supply reading and setting progress, drag control, draggability rules
 * and the callback hook.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import series.video.player.component.api.docker.widget.callback.SeekBarCallback;

import java.util.LinkedHashMap;

public abstract class ICustomSeekBar extends FrameLayout {
    /**
     * Named constant for a progress value of zero.
     */
    public static final int DEFAULT_PROGRESS = 0;

    public abstract float getPlayProgress();

    public abstract void setCustomSeekBarCallback(SeekBarCallback seekBarCallback);

    public abstract void setDraggable(boolean z);

    public abstract void setProgress2(float f);

    public abstract void setSeekBarCanDragOnProgressZero(boolean z);

    public abstract void startDrag();

    public abstract void stopDrag();

    /**
     * Only context is null-checked, and attributeSet may be null as its annotation allows.
     */
    public ICustomSeekBar(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }
}
