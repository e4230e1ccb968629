/*
 * Recommendation-list holder that inflates the recommend item layout for the given parent and
 * binds each item that arrives as a VideoDetailModel through the inherited bindData.
 */
package com.belnevio.read.component.shortvideo.impl.v2.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.read.component.shortvideo.impl.v2.view.holder.RecommendVideoHolder;

import kotlin.jvm.internal.Intrinsics;

import host.base.video.model.VideoDetailModel;

public final class LikeVideoHolder extends RecommendVideoHolder {
    public LikeVideoHolder(ViewGroup viewGroup) {
        super(createView(viewGroup));
    }

    private static View createView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "root");
        // attachToRoot is false because the list attaches the row itself; the parent is passed so
        // the layout's root params resolve against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.belnevio.read.component.shortvideo.impl.R.layout.layout_short_series_item_recommend, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(root.context)\n     \u2026m_recommend, root, false)");
        return inflate;
    }

    @Override // com.belnevio.read.component.shortvideo.impl.v2.view.holder.RecommendVideoHolder
    public void onBind(Object obj, int i) {
        // A null item is skipped, leaving the holder's earlier content, and the position argument
        // is not used.
        VideoDetailModel videoDetailModel = (VideoDetailModel) obj;
        if (videoDetailModel != null) {
            bindData(videoDetailModel);
        }
    }
}
