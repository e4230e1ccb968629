/*
 * Registers MainTabManagerDelegate as the IMainTabManager implementation. newInstance always hands
 * back the single Kotlin object, so every lookup shares one instance, and collectService records
 * the interface and implementation class names.
 */
package com.fenrivel.novel.pages.main;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps IMainTabManager to MainTabManagerDelegate for the service locator. */
public class IMainTabManager__ServiceProxy implements IServiceProxy<IMainTabManager> {
    @Override
    public IMainTabManager newInstance() {
        return MainTabManagerDelegate.INSTANCE;
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.pages.main.IMainTabManager", "com.fenrivel.novel.pages.main.MainTabManagerDelegate");
    }
}
