/*
 * Registers BookMallService as IBookMall for the service locator by fully qualified names, and
 * builds a new BookMallService on every newInstance call.
 */
package com.fenrivel.novel.feature.bookmall;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps IBookMall to BookMallService for the service locator. */
public class IBookMall__ServiceProxy implements IServiceProxy<IBookMall> {

    @Override
    public IBookMall newInstance() {
        return new BookMallService();
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.feature.bookmall.IBookMall", "com.fenrivel.novel.feature.bookmall.BookMallService");
    }
}
