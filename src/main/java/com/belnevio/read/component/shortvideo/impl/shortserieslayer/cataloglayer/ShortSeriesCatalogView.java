/*
 * Catalog header that shows a type label and a one-line summary for the current video or series.
 * bindVideoDetail picks one of several summary shapes from the content type, series status and
 * settings, appends a shared suffix and writes the result into updateText.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView;
import com.belnevio.read.component.shortvideo.impl.R$id;
import com.belnevio.read.component.shortvideo.impl.R$layout;
import com.belnevio.read.rpc.model.SeriesStatus;
import com.belnevio.read.rpc.model.VideoContentType;

import app.shared.core.component.video.player.catalog.CatalogSuffixProvider;
import app.shared.core.common.base.text.util.TextUtil;
import app.shared.core.component.video.settings.config.ShortVideoConfig;
import app.shared.core.model.VideoDetailModel;
import app.shared.core.model.SeriesDetailModel;

public final class ShortSeriesCatalogView extends ICustomCatalogView {
    public final TextView typeText;
    public final TextView updateText;

    public ShortSeriesCatalogView(Context context) {
        super(context);
        FrameLayout.inflate(context, R$layout.layout_short_series_catalog, this);
        View findViewById = findViewById(R$id.update_tv);
        this.updateText = (TextView) findViewById;
        View findViewById2 = findViewById(R$id.type_tv);
        this.typeText = (TextView) findViewById2;
    }

    @Override
    public void bindVideoDetail(VideoDetailModel videoDetailModel) {
        String str;
        CharSequence charSequence;
        ShortVideoConfig config = ShortVideoConfig.INSTANCE;
        // Stays empty unless suffixes are enabled and the provider's suffix is non-empty. For
        // example, suffix "X" gives " · X", which every branch below appends.
        String str2 = "";
        if (!config.hideCatalogSuffix()) {
            CatalogSuffixProvider provider = CatalogSuffixProvider.INSTANCE;
            if (CatalogSuffixProvider.getSuffix().length() > 0) {
                str2 = " · " + CatalogSuffixProvider.getSuffix();
            }
        }
        if (videoDetailModel.contentType == VideoContentType.Movie) {
            // Integer division truncates, so a duration of 125 gives 2 minutes and anything under
            // 60 gives 0.
            this.typeText.setText("电影");
            // duration is in seconds, shown as whole minutes
            charSequence = " · 共" + videoDetailModel.duration / 60 + "分钟" + str2;
        } else if (videoDetailModel.seriesStatus != SeriesStatus.SeriesUpdating && config.settings.isCompletedStyleEnabled()) {
            // Finished series with the completed style on. Without a suffix, the finished marker
            // and the episode total are shown. With a suffix the marker is dropped, so 40 episodes
            // and suffix X give " · 全40集 · X".
            if (TextUtils.isEmpty(str2)) {
                this.typeText.setText("选集");
                charSequence = " · 已完结 · 全" + videoDetailModel.episodeCount + "集";
            } else {
                this.typeText.setText("选集");
                charSequence = " · 全" + videoDetailModel.episodeCount + "集" + str2;
            }
        } else {
            // Reached for any non-movie that is still updating, or whenever the completed style is
            // off. The cast requires such models to be SeriesDetailModel instances; any other
            // model throws ClassCastException.
            SeriesDetailModel seriesDetail = (SeriesDetailModel) videoDetailModel;
            // A non-empty updateTip takes the place of the computed progress and the daily-update
            // tag.
            if (TextUtil.isNotEmpty(seriesDetail.updateTip)) {
                this.typeText.setText("选集");
                charSequence = " · " + seriesDetail.updateTip + str2;
            } else {
                this.typeText.setText("选集");
                if (TextUtil.isNotEmpty(videoDetailModel.dailyUpdateTag)) {
                    str = " · " + videoDetailModel.getUpdateProgress() + " · 每日更新";
                } else {
                    str = " · " + videoDetailModel.getUpdateProgress();
                }
                charSequence = str + str2;
            }
        }
        this.updateText.setText(charSequence);
    }
}
