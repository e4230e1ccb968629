/*
 * Opens the series player for a series id and starts the video proxy after startup. Both open
 * methods do nothing for a null or empty id. Otherwise they start ShortSeriesActivity with the id
 * and the report params. initAfterStartup hands the application context to the player controller.
 */
package com.fenrivel.novel.feature.series;

import android.content.Context;

import com.belnevio.read.component.shortvideo.impl.SeriesPlayerController;
import com.belnevio.read.component.shortvideo.impl.ShortSeriesActivity;
import com.fenrivel.baselib.base.BaseApplication;

import page.ActorPageInfo;
import shared.core.base.report.ReportParams;

/** The short series feature: opens the series player page. */
public final class SeriesService implements ISeries {

    @Override
    public void openSeries(Context context, String seriesId, ReportParams params) {
        if (seriesId == null || seriesId.isEmpty()) {
            return;
        }
        context.startActivity(ShortSeriesActivity.createIntent(context, seriesId, null, params));
    }

    @Override
    public void openSeriesDetail(Context context, String seriesId, ActorPageInfo pageInfo) {
        if (seriesId == null || seriesId.isEmpty()) {
            return;
        }
        ReportParams params = new ReportParams();
        if (pageInfo != null) {
            params.put("enter_from", pageInfo.getSubPageType().name());
            // Recorder params are copied after enter_from, so a recorder entry with that key
            // replaces the sub-page type name. With no page info the params go out empty.
            for (java.util.Map.Entry<String, java.io.Serializable> entry : pageInfo.getPageRecorder().params.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        context.startActivity(ShortSeriesActivity.createIntent(context, seriesId, null, params));
    }

    @Override
    public void initAfterStartup() {
        SeriesPlayerController.ensureVideoProxy(BaseApplication.getContext());
    }
}
