/*
 * Registers UgImpl as IUg by fully qualified name, and creates a new UgImpl, with its counters at
 * zero, on each newInstance call.
 */
package com.fenrivel.novel.feature.coldboot;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class IUg__ServiceProxy implements IServiceProxy<IUg> {
    @Override
    public void collectService(Map<String, String> interfaceToImplMap) {
        interfaceToImplMap.put("com.fenrivel.novel.feature.coldboot.IUg", "com.fenrivel.novel.feature.coldboot.UgImpl");
    }

    @Override
    public IUg newInstance() {
        return new UgImpl();
    }
}
