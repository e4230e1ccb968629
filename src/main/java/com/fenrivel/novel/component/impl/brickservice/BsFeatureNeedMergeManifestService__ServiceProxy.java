/*
 * Tells the service locator which class serves BsFeatureNeedMergeManifestService and builds it on
 * request.
 */
package com.fenrivel.novel.component.impl.brickservice;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps BsFeatureNeedMergeManifestService to BsFeatureNeedMergeManifestServiceImpl for the service locator. */
public class BsFeatureNeedMergeManifestService__ServiceProxy implements IServiceProxy<BsFeatureNeedMergeManifestService> {

    @Override
    public BsFeatureNeedMergeManifestService newInstance() {
        // The implementation lives in the aaaexample subpackage, unlike the other brick services'
        // implementations. A new one is built on each call.
        return new com.fenrivel.novel.component.impl.aaaexample.BsFeatureNeedMergeManifestServiceImpl();
    }

    @Override
    public void collectService(Map<String, String> map) {
        // The value must name that subpackage too, or the recorded class name will not match.
        map.put("com.fenrivel.novel.component.impl.brickservice.BsFeatureNeedMergeManifestService", "com.fenrivel.novel.component.impl.aaaexample.BsFeatureNeedMergeManifestServiceImpl");
    }
}
