/*
 * Puts the interface's full name, mapped to its implementation's full name, into the given map,
 * and newInstance constructs that implementation; both strings must match the class names exactly.
 */
package com.fenrivel.ug.api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.feature.ug.UGPolarisApi;

import java.util.Map;

public class IUGPolarisApi__ServiceProxy implements IServiceProxy<IUGPolarisApi> {
    @Override
    public void collectService(Map<String, String> interfaceToImplMap) {
        interfaceToImplMap.put("com.fenrivel.ug.api.IUGPolarisApi", "com.fenrivel.novel.feature.ug.UGPolarisApi");
    }

    @Override
    public IUGPolarisApi newInstance() {
        return new UGPolarisApi();
    }
}
