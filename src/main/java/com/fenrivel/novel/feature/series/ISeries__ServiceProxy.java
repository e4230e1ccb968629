/*
 * collectService records the interface and SeriesService class names in the caller's map, and
 * newInstance creates a new SeriesService each time it is called.
 */
package com.fenrivel.novel.feature.series;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps ISeries to SeriesService for the service locator. */
public class ISeries__ServiceProxy implements IServiceProxy<ISeries> {

    @Override
    public ISeries newInstance() {
        return new SeriesService();
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.feature.series.ISeries", "com.fenrivel.novel.feature.series.SeriesService");
    }
}
