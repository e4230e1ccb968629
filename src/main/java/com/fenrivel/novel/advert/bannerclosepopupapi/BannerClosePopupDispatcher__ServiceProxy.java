/*
 * Pairs BannerClosePopupDispatcher with BannerClosePopupDispatcherImpl for the service manager.
 * newInstance creates a new implementation on every call, and collectService adds the pairing of
 * both fully qualified class names to the supplied map.
 */
package com.fenrivel.novel.advert.bannerclosepopupapi;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.advert.bannerclosepopupimpl.BannerClosePopupDispatcherImpl;

import java.util.Map;

public class BannerClosePopupDispatcher__ServiceProxy implements IServiceProxy<BannerClosePopupDispatcher> {
    @Override // com.bytedance.news.common.service.manager.IServiceProxy
    public BannerClosePopupDispatcher newInstance() {
        return new BannerClosePopupDispatcherImpl();
    }

    @Override // com.bytedance.news.common.service.manager.IServiceProxy
    public void collectService(Map<String, String> map) {
        // The key and value are plain strings, so moving or renaming either class is not caught
        // when compiling and leaves this entry stale.
        map.put("com.fenrivel.novel.advert.bannerclosepopupapi.BannerClosePopupDispatcher", "com.fenrivel.novel.advert.bannerclosepopupimpl.BannerClosePopupDispatcherImpl");
    }
}
