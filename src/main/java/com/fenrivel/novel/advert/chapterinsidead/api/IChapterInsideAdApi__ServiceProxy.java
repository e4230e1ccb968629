/*
 * The service-manager proxy that binds IChapterInsideAdApi to ChapterInsideAdImpl, both by
 * creating the implementation and by recording the name pair.
 */
package com.fenrivel.novel.advert.chapterinsidead.api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.advert.chapterinsidead.impl.ChapterInsideAdImpl;

import java.util.Map;

public class IChapterInsideAdApi__ServiceProxy implements IServiceProxy<IChapterInsideAdApi> {
  @Override
  public IChapterInsideAdApi newInstance() {
    // Each call builds a new ChapterInsideAdImpl, and this class keeps no instance of its own.
    return new ChapterInsideAdImpl();
  }

  // 记录接口与实现类的注册关系
  @Override
  public void collectService(Map<String, String> map) {
    // Both names are plain strings, so renaming or moving either class without updating them
    // breaks the mapping.
    map.put("com.fenrivel.novel.advert.chapterinsidead.api.IChapterInsideAdApi", "com.fenrivel.novel.advert.chapterinsidead.impl.ChapterInsideAdImpl");
  }
}
