/*
 * Tells the service locator which class serves BsFeatureBService and builds it on request.
 */
package com.fenrivel.novel.component.impl.brickservice;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps BsFeatureBService to BsFeatureBServiceImpl for the service locator. */
public class BsFeatureBService__ServiceProxy implements IServiceProxy<BsFeatureBService> {

    @Override
    public BsFeatureBService newInstance() {
        // A new instance each call; nothing here caches it.
        return new com.fenrivel.novel.component.impl.BsFeatureBServiceImpl();
    }

    @Override
    public void collectService(Map<String, String> map) {
        // Key and value are class names as strings, so renaming either class means editing this
        // line.
        map.put("com.fenrivel.novel.component.impl.brickservice.BsFeatureBService", "com.fenrivel.novel.component.impl.BsFeatureBServiceImpl");
    }
}
