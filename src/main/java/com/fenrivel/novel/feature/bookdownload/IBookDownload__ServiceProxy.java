/*
 * Registers BookDownloadService as the implementation of IBookDownload by fully qualified name.
 * Each newInstance call creates a fresh instance, whose statuses and listeners belong to it alone.
 */
package com.fenrivel.novel.feature.bookdownload;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps IBookDownload to BookDownloadService for the service locator. */
public final class IBookDownload__ServiceProxy implements IServiceProxy<IBookDownload> {
    @Override
    public IBookDownload newInstance() {
        return new BookDownloadService();
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.feature.bookdownload.IBookDownload", "com.fenrivel.novel.feature.bookdownload.BookDownloadService");
    }
}
