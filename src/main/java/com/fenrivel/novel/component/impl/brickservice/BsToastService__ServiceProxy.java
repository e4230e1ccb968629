/*
 * Tells the service locator which class serves BsToastService and builds it on request.
 */
package com.fenrivel.novel.component.impl.brickservice;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps BsToastService to ShortToastService for the service locator. */
public class BsToastService__ServiceProxy implements IServiceProxy<BsToastService> {

    @Override
    public BsToastService newInstance() {
        // A fresh ShortToastService on each call; any sharing is up to the caller.
        return new com.fenrivel.novel.component.impl.ShortToastService();
    }

    @Override
    public void collectService(Map<String, String> map) {
        // Both names are plain strings, so renaming either class means editing this entry.
        map.put("com.fenrivel.novel.component.impl.brickservice.BsToastService", "com.fenrivel.novel.component.impl.ShortToastService");
    }
}
