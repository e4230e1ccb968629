/*
 * Service proxy that registers ChapterProtectImpl as the implementation of IChapterProtectApi.
 * collectService writes the interface-to-class name pair into the supplied table. newInstance
 * builds a new ChapterProtectImpl on every call.
 */
package com.fenrivel.novel.advert.chapterprotect.api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.advert.chapterprotect.impl.ChapterProtectImpl;

import java.util.Map;

public class IChapterProtectApi__ServiceProxy implements IServiceProxy<IChapterProtectApi> {
    @Override // com.bytedance.news.common.service.manager.IServiceProxy
    public IChapterProtectApi newInstance() {
        return new ChapterProtectImpl();
    }

    @Override // com.bytedance.news.common.service.manager.IServiceProxy
    public void collectService(Map<String, String> mTable) {
        mTable.put("com.fenrivel.novel.advert.chapterprotect.api.IChapterProtectApi", "com.fenrivel.novel.advert.chapterprotect.impl.ChapterProtectImpl");
    }
}
