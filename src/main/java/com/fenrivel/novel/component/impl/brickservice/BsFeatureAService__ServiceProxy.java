/*
 * Tells the service locator which class serves BsFeatureAService and builds it on request.
 */
package com.fenrivel.novel.component.impl.brickservice;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps BsFeatureAService to BsFeatureAServiceImpl for the service locator. */
public class BsFeatureAService__ServiceProxy implements IServiceProxy<BsFeatureAService> {

    @Override
    public BsFeatureAService newInstance() {
        // A new instance each call; nothing here caches it.
        return new com.fenrivel.novel.component.impl.BsFeatureAServiceImpl();
    }

    @Override
    public void collectService(Map<String, String> map) {
        // Key and value are class names as strings, so renaming either class means editing this
        // line.
        map.put("com.fenrivel.novel.component.impl.brickservice.BsFeatureAService", "com.fenrivel.novel.component.impl.BsFeatureAServiceImpl");
    }
}
