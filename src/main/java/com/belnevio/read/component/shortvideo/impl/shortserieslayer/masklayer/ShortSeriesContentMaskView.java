/*
 * Supplies the mask view for the short-series player. Its single constructor inflates the mask
 * layout resource directly into this view, so no further setup calls are needed after
 * construction.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.masklayer;

import android.content.Context;
import android.widget.FrameLayout;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomMaskView;
import com.belnevio.read.component.shortvideo.impl.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ShortSeriesContentMaskView extends ICustomMaskView {

    public ShortSeriesContentMaskView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
        FrameLayout.inflate(context, R.layout.layout_short_series_mask_view, this);
    }
}
