/*
 * Links IChapterBeforeAdApi to ChapterBeforeAdImpl: newInstance builds a new implementation on
 * each call, and collectService records the interface's full class name against the
 * implementation's.
 */
package com.fenrivel.novel.advert.chapterbeforead.api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.advert.chapterbeforead.impl.ChapterBeforeAdImpl;

import java.util.Map;

public class IChapterBeforeAdApi__ServiceProxy implements IServiceProxy<IChapterBeforeAdApi> {
    @Override
    public IChapterBeforeAdApi newInstance() {
        return new ChapterBeforeAdImpl();
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.advert.chapterbeforead.api.IChapterBeforeAdApi", "com.fenrivel.novel.advert.chapterbeforead.impl.ChapterBeforeAdImpl");
    }
}
