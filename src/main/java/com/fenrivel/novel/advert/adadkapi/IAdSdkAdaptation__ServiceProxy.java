/*
 * Service-locator binding that resolves IAdSdkAdaptation to AdSdkAdaptationImpl.
 */
package com.fenrivel.novel.advert.adadkapi;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.advert.adadkimpl.AdSdkAdaptationImpl;

import java.util.Map;

/** Binds IAdSdkAdaptation to AdSdkAdaptationImpl for the service locator. */
public class IAdSdkAdaptation__ServiceProxy implements IServiceProxy<IAdSdkAdaptation> {
    @Override
    public IAdSdkAdaptation newInstance() {
        // Returns the shared singleton, so every lookup sees the same initialized state.
        return AdSdkAdaptationImpl.INSTANCE;
    }

    @Override
    public void collectService(Map<String, String> map) {
        // The key and the value are fully qualified class names written as strings. They must
        // match the classes if either is moved or renamed.
        map.put("com.fenrivel.novel.advert.adadkapi.IAdSdkAdaptation", "com.fenrivel.novel.advert.adadkimpl.AdSdkAdaptationImpl");
    }
}
