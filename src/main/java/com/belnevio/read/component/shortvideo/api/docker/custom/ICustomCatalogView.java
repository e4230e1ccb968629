/*
 * Abstract FrameLayout base for a catalog view that subclasses fill in. The base holds no state,
 * and its bindVideoDetail only rejects a null model.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import series.video.player.model.VideoDetailModel;

import java.util.LinkedHashMap;

public abstract class ICustomCatalogView extends FrameLayout {

    public ICustomCatalogView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // unused view cache
        new LinkedHashMap<>();
    }

    /**
     * Throws on a null model and otherwise does nothing, so overrides that call super keep only
     * that check.
     */
    public void bindVideoDetail(VideoDetailModel videoDetailModel) {
        Intrinsics.checkNotNullParameter(videoDetailModel, "videoDetailModel");
    }
}
