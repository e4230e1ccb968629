/*
 * Lets the service manager find LuckyCatLiteService. collectService maps the interface's name to
 * the implementation's name as plain strings, which a class rename would not update, and
 * newInstance builds a fresh instance on each call.
 */
package com.fenrivel.novel.feature.ug.luckycat.lite;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class ILuckyCatLiteService__ServiceProxy implements IServiceProxy<ILuckyCatLiteService> {
    @Override
    public void collectService(Map<String, String> interfaceToImplMap) {
        interfaceToImplMap.put("com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService", "com.fenrivel.novel.feature.ug.luckycat.lite.LuckyCatLiteService");
    }

    @Override
    public ILuckyCatLiteService newInstance() {
        return new LuckyCatLiteService();
    }
}
