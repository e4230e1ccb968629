/*
 * Registers NovelReaderImpl as the INovelReader implementation by fully qualified name, and
 * creates a new NovelReaderImpl on each newInstance call.
 */
package com.fenrivel.novel.feature.bookreader;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class INovelReader__ServiceProxy implements IServiceProxy<INovelReader> {
    @Override
    public void collectService(Map<String, String> interfaceToImplMap) {
        interfaceToImplMap.put("com.fenrivel.novel.feature.bookreader.INovelReader", "com.fenrivel.novel.feature.bookreader.NovelReaderImpl");
    }

    @Override
    public INovelReader newInstance() {
        return new NovelReaderImpl();
    }
}
