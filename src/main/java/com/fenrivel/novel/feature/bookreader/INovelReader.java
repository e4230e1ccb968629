package com.fenrivel.novel.feature.bookreader;

import com.bytedance.news.common.service.manager.IService;

/** The reader as other pages use it. */
public interface INovelReader extends IService {
    /** Gets the reader ready ahead, so a book opens faster. */
    void preloadReader();
}
