/*
 * Pairs IAdCacheManager with AdCacheManagerImpl for the service manager. newInstance builds a new
 * implementation on each call, and collectService records both fully qualified class names in the
 * given map.
 */
package com.fenrivel.novel.advert.adadkapi;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.advert.adadkimpl.AdCacheManagerImpl;

import java.util.Map;

public class IAdCacheManager__ServiceProxy implements IServiceProxy<IAdCacheManager> {
    @Override // com.bytedance.news.common.service.manager.IServiceProxy
    public IAdCacheManager newInstance() {
        return new AdCacheManagerImpl();
    }

    @Override // com.bytedance.news.common.service.manager.IServiceProxy
    public void collectService(Map<String, String> map) {
        // Both names are plain strings, so a rename or move of either class is not caught when
        // compiling.
        map.put("com.fenrivel.novel.advert.adadkapi.IAdCacheManager", "com.fenrivel.novel.advert.adadkimpl.AdCacheManagerImpl");
    }
}
