/*
 * Restyles the shared series seek bar for full-screen playback. Both shorter constructors delegate
 * to the three-argument one, which only runs the parent setup. The full-screen look is applied
 * when setDraggable runs: it replaces the track colors, track height and corner radius, and
 * shrinks the thumb to 8 dp with its own drawable. The argument's value does not change what is
 * applied.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belnevio.read.component.shortvideo.impl.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import shortplay.sdk.video.series.layer.impl.utils.DimenUtils;
import shortplay.sdk.video.series.layer.impl.view.ViewSizeUtils;

public final class FullScreenSeekBar extends ShortSeriesSeekBar {

    public FullScreenSeekBar(@NonNull Context context) {
        // A null attribute set and style 0 mean the parent falls back to its default attributes.
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FullScreenSeekBar(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer.ShortSeriesSeekBar
    public void setDraggable(boolean draggable) {
        getSeekBar().setBackgroundProgressColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF_20));
        getSeekBar().setSecondaryProgressColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF_10));
        getSeekBar().setProgressColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF_B2));
        getSeekBar().setProgressHeight(DimenUtils.dpToPx(2.0f));
        getSeekBar().setLeftRightRoundRadius(DimenUtils.dpToPx(2.0f));
        // The thumb size recorded in the parent and the thumb view's real bounds are both set to 8
        // dp, so the two stay equal.
        setThumbSize(DimenUtils.dpToPxInt(8));
        ViewSizeUtils.setSize(getThumbView(), DimenUtils.dpToPxInt(8), DimenUtils.dpToPxInt(8));
        getThumbView().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.video_full_screen_seek_bar_thumb));
    }

    public FullScreenSeekBar(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
    }
}
