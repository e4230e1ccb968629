/*
 * Inflates the immersive-mode layout into this view and exposes its Lottie animation view through
 * getLottieView, so callers can control the animation.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.immersive;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomImmersiveView;
import com.belnevio.read.component.shortvideo.impl.R;

import java.util.LinkedHashMap;

public final class ShortSeriesImmersiveView extends ICustomImmersiveView {
    public final LottieAnimationView lottieView;

    public ShortSeriesImmersiveView(Context context) {
        super(context);
        new LinkedHashMap();
        // Inflating with this view as root attaches the layout's children directly, so the lookup
        // below finds the Lottie view.
        FrameLayout.inflate(context, R.layout.layout_short_series_immersive_view, this);
        View findViewById = findViewById(R.id.short_series_immersive_lottie);
        this.lottieView = (LottieAnimationView) findViewById;
    }

    public final LottieAnimationView getLottieView() {
        return this.lottieView;
    }
}
