/*
 * Lets the service manager find ReadPolarisServiceImpl. collectService maps the interface's name
 * to the implementation's name as plain strings, which a class rename would not update, and
 * newInstance builds a fresh instance on each call.
 */
package com.fenrivel.novel.feature.ug.read.polaris;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class IReadPolarisService__ServiceProxy implements IServiceProxy<IReadPolarisService> {
    @Override
    public void collectService(Map<String, String> interfaceToImplMap) {
        interfaceToImplMap.put("com.fenrivel.novel.feature.ug.read.polaris.IReadPolarisService", "com.fenrivel.novel.feature.ug.read.polaris.ReadPolarisServiceImpl");
    }

    @Override
    public IReadPolarisService newInstance() {
        return new ReadPolarisServiceImpl();
    }
}
