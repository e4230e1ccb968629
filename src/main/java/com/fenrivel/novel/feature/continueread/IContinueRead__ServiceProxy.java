/*
 * Registers ContinueReadImpl as the implementation of IContinueRead. collectService adds both
 * class names to the caller's map, and newInstance builds a fresh instance on each call.
 */
package com.fenrivel.novel.feature.continueread;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class IContinueRead__ServiceProxy implements IServiceProxy<IContinueRead> {
    @Override
    public void collectService(Map<String, String> interfaceToImplMap) {
        interfaceToImplMap.put("com.fenrivel.novel.feature.continueread.IContinueRead", "com.fenrivel.novel.feature.continueread.ContinueReadImpl");
    }

    @Override
    public IContinueRead newInstance() {
        return new ContinueReadImpl();
    }
}
