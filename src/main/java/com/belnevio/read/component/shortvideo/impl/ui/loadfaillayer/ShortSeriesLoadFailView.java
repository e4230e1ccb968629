/*
 * An error layer for short-series playback. The constructor inflates a shared error layout into
 * this view, finds the retry text and starts the layer hidden over a translucent black background.
 * The two visibility methods switch the view between GONE and VISIBLE, and each posts a
 * LoadFailStateEvent on the message bus: true when the view becomes visible, false when it is
 * hidden. Clicks on the retry text and on the rest of the layer both go to the LoadFailCallback
 * that was set last.
 */
package com.belnevio.read.component.shortvideo.impl.ui.loadfaillayer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.impl.R;
import com.ss.android.messagebus.BusProvider;

import video.base.engine.core.common.support.event.LoadFailStateEvent;

public final class ShortSeriesLoadFailView extends ICustomLoadFailView {
    public TextView tvRetry;
    public LoadFailCallback loadFailCallback;

    public ShortSeriesLoadFailView(android.content.Context context) {
        super(context, (android.util.AttributeSet) null, 0, 6);
        android.widget.LinearLayout.inflate(getContext(), R.layout.short_play_error_layer_layout_fixed,
                this);
        android.view.View retryView = this.findViewById(R.id.tv_click_to_retry);
        this.tvRetry = (TextView) retryView;
        // 17 is Gravity.CENTER, so the inflated content is centered; 8 keeps the layer hidden
        // until a visibility method runs.
        this.setGravity(17);
        this.setVisibility(8);
        this.setBackgroundResource(R.color.black_80);
        tvRetry.setOnClickListener((v) -> onRetryClick(this, v));
        this.setOnClickListener((v) -> onRootClick(this, v));

    }

    @Override
    public void showLoadFail() {
        this.setVisibility(8);
        LoadFailStateEvent param = new LoadFailStateEvent(false);
        BusProvider.post(param);
    }

    @Override
    public void hideLoadFail() {
        this.setVisibility(0);
        LoadFailStateEvent param = new LoadFailStateEvent(true);
        BusProvider.post(param);
    }

    @Override
    public void setLoadFailCallback(@Nullable LoadFailCallback callback) {
        this.loadFailCallback = callback;
    }

    public static final void onRetryClick(ShortSeriesLoadFailView this$0, View it) {
        // With no callback set, either before setLoadFailCallback is called or after it is given
        // null, both click handlers do nothing.
        LoadFailCallback callback = this$0.loadFailCallback;
        if (callback != null) {
            callback.onCancel();
        }

    }

    public static final void onRootClick(ShortSeriesLoadFailView this$0, View it) {
        LoadFailCallback callback = this$0.loadFailCallback;
        if (callback != null) {
            callback.onRetry();
        }

    }

}
