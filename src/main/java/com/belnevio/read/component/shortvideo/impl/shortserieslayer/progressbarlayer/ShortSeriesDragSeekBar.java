/*
 * Drag bar for short-series playback that shows a seek bar between current-time and duration
 * labels. The constructor inflates the layout, binds the seek bar and both labels, and attaches a
 * SeekBarChangeListener that is given this bar. updateProgress is the path by which playback
 * position reaches the view: it writes both labels and converts the position into a 0–100 seek bar
 * value. The remaining overrides forward to the seek bar, toggle visibility, or store the drag
 * callback.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar;
import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.view.SSSeekBarFixed;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import shortplay.sdk.video.series.layer.api.docker.custom.DragBarCallback;
import shortplay.sdk.video.series.layer.impl.ui.progress.SeekBarChangeListener;
import shortplay.sdk.video.series.layer.impl.utils.DimenUtils;
import shortplay.sdk.video.series.layer.impl.utils.TimeUtils;

public final class ShortSeriesDragSeekBar extends ICustomDragBar {
    public static final int ZERO_OFFSET = 0;
    public TextView tvCurrentTime;
    public TextView tvDuration;
    public SSSeekBarFixed seekBar;
    /**
     * Stored by setCustomDragBarCallback; it stays null until that call.
     */
    public DragBarCallback dragBarCallback;

    static {
        DimenUtils.dpToPxInt(72);
        DimenUtils.dpToPxInt(4);
    }

    public ShortSeriesDragSeekBar(@NonNull Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the style becomes 0.
        this(context, null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ShortSeriesDragSeekBar(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and forces the default style 0.
        this(context, attributeSet, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void hide() {
        // 8 is View.GONE, so the hidden bar takes no layout space.
        setVisibility(8);
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void setCustomDragBarCallback(DragBarCallback dragBarCallback) {
        this.dragBarCallback = dragBarCallback;
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void setSecondaryProgress(float progress) {
        getSeekBar().setSecondaryProgress(progress);
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void setThumbRadiusOnDragging(float radius) {
        getSeekBar().setThumbRadiusOnDragging(radius);
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void show() {
        // 0 is View.VISIBLE.
        setVisibility(0);
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar
    public void updateProgress(long current, long duration) {
        // Both labels are bound in the constructor, so the uninitialized-property throws below are
        // reached only if a label was never assigned.
        TextView textView = this.tvDuration;
        if (textView != null) {
            textView.setText(TimeUtils.formatTime(duration, false));
            TextView textView2 = this.tvCurrentTime;
            if (textView2 != null) {
                // The current time is formatted with the flag set to true only when duration
                // exceeds 3600. The duration label always gets false.
                textView2.setText(TimeUtils.formatTime(current, duration > 3600));
                // Progress is a percentage: current 30 of duration 120 gives 30/120 × 100 = 25. A
                // zero duration divides as float, giving NaN or Infinity instead of throwing.
                getSeekBar().setProgress(((((float) current) * 1.0f) / ((float) duration)) * 100);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvCurrentTime");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvDuration");
        throw null;
    }

    /**
     * Returns the bound seek bar, or throws if it has not been assigned yet; every forwarding
     * override goes through here.
     */
    public final SSSeekBarFixed getSeekBar() {
        SSSeekBarFixed sSSeekBarFixed = this.seekBar;
        if (sSSeekBarFixed != null) {
            return sSSeekBarFixed;
        }
        Intrinsics.throwUninitializedPropertyAccessException("seekBar");
        throw null;
    }

    public final void setSeekBar(SSSeekBarFixed sSSeekBarFixed) {
        Intrinsics.checkNotNullParameter(sSSeekBarFixed, "<set-?>");
        this.seekBar = sSSeekBarFixed;
    }

    public ShortSeriesDragSeekBar(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
        // The layout must be inflated into this view before any findViewById below, or the lookups
        // return null and the non-null checks throw.
        FrameLayout.inflate(getContext(), R.layout.layout_video_rec_book_drag_seek_bar_short_video, this);
        View findViewById = findViewById(R.id.sb_seek_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.sb_seek_bar)");
        setSeekBar((SSSeekBarFixed) findViewById);
        View findViewById2 = findViewById(R.id.tv_current_time);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_current_time)");
        this.tvCurrentTime = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_duration);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_duration)");
        this.tvDuration = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.thumb_img);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.thumb_img)");
        SimpleDraweeView thumbImg = (SimpleDraweeView) findViewById4;
        // The seek bar's change events go to a listener that is given this drag bar.
        getSeekBar().setOnSSSeekBarChangeListener(new SeekBarChangeListener(this));
    }

    // Bits 2 and 4 of the mask select the default attribute set and style
    public ShortSeriesDragSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
