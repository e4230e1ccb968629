package com.fenrivel.novel.feature.series;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

import shared.core.base.report.ReportParams;

/** The short series feature as other pages use it. */
public interface ISeries extends IService {
    /** Opens the series player page of the series. */
    void openSeries(Context context, String seriesId, ReportParams params);
}
