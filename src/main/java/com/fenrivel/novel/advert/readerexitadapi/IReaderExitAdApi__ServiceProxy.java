/*
 * Lets the service manager build the reader exit ad service. newInstance returns a new
 * ReaderExitAdImpl on each call, and collectService maps the interface's class name to that
 * implementation's class name.
 */
package com.fenrivel.novel.advert.readerexitadapi;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.advert.readerexitadimpl.ReaderExitAdImpl;

import java.util.Map;

public class IReaderExitAdApi__ServiceProxy implements IServiceProxy<com.fenrivel.novel.advert.readerexitadapi.IReaderExitAdApi> {
    public IReaderExitAdApi__ServiceProxy() {
    }

    @Override
    public IReaderExitAdApi newInstance() {
        return new ReaderExitAdImpl();
    }

    @Override
    public void collectService(Map<String, String> services) {
        services.put("com.fenrivel.novel.advert.readerexitadapi.IReaderExitAdApi", "com.fenrivel.novel.advert.readerexitadimpl.ReaderExitAdImpl");
    }
}
