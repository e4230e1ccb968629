/*
 * Abstract FrameLayout base for an info panel whose binding, callback, visibility, expansion,
 * reset and dismiss hooks all do nothing by default and are meant to be overridden. The two static
 * helpers forward to the instance setters and substitute false when bit 0 of the mask is set.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import series.video.player.component.api.docker.widget.callback.InfoPanelCallback;
import series.video.player.model.VideoDetailModel;

import java.util.LinkedHashMap;

public abstract class ICustomInfoPanel extends FrameLayout {

    public void bindVideoDetail(VideoDetailModel videoDetailModel) {
        Intrinsics.checkNotNullParameter(videoDetailModel, "videoDetailModel");
    }

    public void dismiss() {
    }

    public void reset() {
    }

    public void setInfoPanelCallback(InfoPanelCallback infoPanelCallback) {
    }

    public void setPanelExpanded(boolean z) {
    }

    public void setPanelVisible(boolean z) {
    }

    /**
     * Bit 0 of i marks the flag as omitted. With i = 1, z becomes false whatever was passed, and
     * with i = 0 it passes through unchanged. obj is ignored.
     */
    public static /* synthetic */ void setPanelVisible$default(ICustomInfoPanel iCustomInfoPanel, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        iCustomInfoPanel.setPanelVisible(z);
    }

    public static /* synthetic */ void setPanelExpanded$default(ICustomInfoPanel iCustomInfoPanel, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        iCustomInfoPanel.setPanelExpanded(z);
    }

    public ICustomInfoPanel(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }
}
