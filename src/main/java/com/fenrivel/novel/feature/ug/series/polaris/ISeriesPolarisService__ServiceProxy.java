/*
 * Lets the service manager find SeriesPolarisService. collectService maps the interface's name to
 * the implementation's name as plain strings, which a class rename would not update, and
 * newInstance builds a fresh instance on each call.
 */
package com.fenrivel.novel.feature.ug.series.polaris;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class ISeriesPolarisService__ServiceProxy implements IServiceProxy<ISeriesPolarisService> {
    @Override
    public void collectService(Map<String, String> interfaceToImplMap) {
        interfaceToImplMap.put("com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisService", "com.fenrivel.novel.feature.ug.series.polaris.SeriesPolarisService");
    }

    @Override
    public ISeriesPolarisService newInstance() {
        return new SeriesPolarisService();
    }
}
