/*
 * An error layer with the same layout, hidden start, background and click wiring as the
 * short-series one, but its visibility methods only toggle between GONE and VISIBLE and post no
 * bus event. Making it visible logs the current call stack through a debug logger. Its
 * constructors all pass through a mask-based overload, so callers can leave out the attributes and
 * the style.
 */
package com.belnevio.read.component.shortvideo.impl.ui.loadfaillayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.impl.R;

import shortplay.sdk.video.series.layer.impl.utils.DebugLogger;

public final class SimpleVideoLoadFailView extends ICustomLoadFailView {
    public final DebugLogger logger = new DebugLogger("SimpleVideoLoadingFailView", 3);
    public TextView tvRetry;
    public LoadFailCallback loadFailCallback;

    public SimpleVideoLoadFailView(android.content.Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        android.widget.LinearLayout.inflate(getContext(), R.layout.short_play_error_layer_layout_fixed, this);
        View retryView = this.findViewById(R.id.tv_click_to_retry);
        this.tvRetry = (TextView) retryView;
        this.setGravity(17);
        this.setVisibility(8);
        this.setBackgroundResource(R.color.black_80);
        tvRetry.setOnClickListener((v) -> onRetryClick(this, v));
        this.setOnClickListener((v) -> onRootClick(this, v));
    }

    @Override
    public void showLoadFail() {
        this.setVisibility(8);
    }

    @Override
    public void hideLoadFail() {

        // A new Throwable is built only to capture the stack, so the log shows which caller made
        // the error layer visible.
        logger.log(3, "show error: " + Log.getStackTraceString(new Throwable()));
        this.setVisibility(0);
    }

    @Override
    public void setLoadFailCallback(@Nullable LoadFailCallback callback) {
        this.loadFailCallback = callback;
    }

    public static final void onRetryClick(SimpleVideoLoadFailView this$0, View it) {
        LoadFailCallback callback = this$0.loadFailCallback;
        if (callback != null) {
            callback.onCancel();
        }

    }

    public static final void onRootClick(SimpleVideoLoadFailView this$0, View it) {
        // Clicks that land outside the retry text reach this root listener; with no callback set
        // they are ignored.
        LoadFailCallback callback = this$0.loadFailCallback;
        if (callback != null) {
            callback.onRetry();
        }
    }

    // 按位掩码决定是否使用默认参数
    public SimpleVideoLoadFailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defaultMask) {
        // Example: mask 6 sets both bit 2 and bit 4, so attrs becomes null and defStyleAttr
        // becomes 0; mask 4 keeps attrs and only zeroes the style.
        this(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SimpleVideoLoadFailView(Context context) {
        this(context, null, 0, 6);
    }

    public SimpleVideoLoadFailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }
}
