package com.fenrivel.novel.feature.series;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

import page.ActorPageInfo;
import shared.core.base.report.ReportParams;

/** The short series feature as other pages use it. */
public interface ISeries extends IService {
    /** Opens the series player page of the series. */
    void openSeries(Context context, String seriesId, ReportParams params);

    /** Opens another series' player page from a series page (its seasons, its recommendations). */
    void openSeriesDetail(Context context, String seriesId, ActorPageInfo pageInfo);

    /** The series setup that waits until the app has started (the video cache proxy). */
    void initAfterStartup();
}
