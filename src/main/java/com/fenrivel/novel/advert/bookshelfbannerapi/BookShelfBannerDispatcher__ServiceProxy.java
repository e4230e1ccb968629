/*
 * Service-manager proxy for BookShelfBannerDispatcher: each newInstance call builds a new
 * BannerShelfDispatcherImpl.
 */
package com.fenrivel.novel.advert.bookshelfbannerapi;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.advert.bookshelfbannerimpl.BannerShelfDispatcherImpl;

import java.util.Map;

public class BookShelfBannerDispatcher__ServiceProxy implements IServiceProxy<BookShelfBannerDispatcher> {

    @Override
    public BookShelfBannerDispatcher newInstance() {
        return new BannerShelfDispatcherImpl();
    }

    @Override
    public void collectService(Map<String,String> map) {
        // Records the mapping from the interface's full name to its implementation class name.
        map.put("com.fenrivel.novel.advert.bookshelfbannerapi.BookShelfBannerDispatcher", "com.fenrivel.novel.advert.bookshelfbannerimpl.BannerShelfDispatcherImpl");
    }

}
