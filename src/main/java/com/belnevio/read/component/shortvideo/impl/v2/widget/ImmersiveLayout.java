/*
 * Frame layout that tells an attached ImmersiveSeriesService about each touch while the immersive
 * config is disabled, then dispatches the event as usual. The service is given through
 * setImmersiveSeriesService after construction; until then touches pass through with no notice.
 */
package com.belnevio.read.component.shortvideo.impl.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import host.base.video.core.shared.config.immersive.ImmersiveConfig;
import host.base.video.core.shared.ui.series.immersive.ImmersiveSeriesService;

import java.util.LinkedHashMap;

public final class ImmersiveLayout extends FrameLayout {
    public ImmersiveSeriesService immersiveSeriesService;

    public ImmersiveLayout(Context context) {
        this(context, null, 0);
    }

    public ImmersiveLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The service is told only when the config reports disabled; with it enabled, or with no
        // service set, the event goes straight to normal dispatch.
        if (!ImmersiveConfig.Holder.INSTANCE.isEnabled()) {
            ImmersiveSeriesService service = this.immersiveSeriesService;
            if (service != null) {
                service.onTouch();
            }
        }
        // The result comes from normal dispatch alone, so telling the service never consumes the
        // event.
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void setImmersiveSeriesService(ImmersiveSeriesService immersiveSeriesService) {
        Intrinsics.checkNotNullParameter(immersiveSeriesService, "immersiveSeriesService");
        this.immersiveSeriesService = immersiveSeriesService;
    }

    public ImmersiveLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // view cache map, created but never kept
        new LinkedHashMap<>();
    }
}
