/*
 * Lets the service manager find SeriesPolarisViewImpl. collectService maps the interface's name to
 * the implementation's name as plain strings, which a class rename would not update, and
 * newInstance builds a fresh instance on each call.
 */
package com.fenrivel.novel.feature.ug.series.polaris;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class ISeriesPolarisView__ServiceProxy implements IServiceProxy<ISeriesPolarisView> {
    @Override
    public void collectService(Map<String, String> interfaceToImplMap) {
        interfaceToImplMap.put("com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisView", "com.fenrivel.novel.feature.ug.series.polaris.SeriesPolarisViewImpl");
    }

    @Override
    public ISeriesPolarisView newInstance() {
        return new SeriesPolarisViewImpl();
    }
}
