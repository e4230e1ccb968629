/*
 * Service-locator binding that resolves SeriesAdApi to SeriesAdImpl.
 */
package com.fenrivel.novel.advert.seriesad.api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.advert.seriesad.impl.SeriesAdImpl;

import java.util.Map;

/** Maps SeriesAdApi to SeriesAdImpl for the service locator. */
public class SeriesAdApi__ServiceProxy implements IServiceProxy<SeriesAdApi> {

    @Override
    public SeriesAdApi newInstance() {
        // Each call builds a new SeriesAdImpl with its own LockAdConfig, unlike the singleton that
        // the IAdSdkAdaptation proxy returns.
        return new SeriesAdImpl();
    }

    @Override
    public void collectService(Map<String, String> map) {
        // The strings must match the fully qualified class names.
        map.put("com.fenrivel.novel.advert.seriesad.api.SeriesAdApi", "com.fenrivel.novel.advert.seriesad.impl.SeriesAdImpl");
    }
}
