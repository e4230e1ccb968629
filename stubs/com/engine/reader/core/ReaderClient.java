// Stand-in for the reader engine's client builder (the engine is not rebuilt): the activity hands
// in its providers and interceptors and gets the client of core.engine.reader.lib.
package com.engine.reader.core;

import android.content.Context;

import java.util.Arrays;

public class ReaderClient extends core.engine.reader.lib.ReaderClient {
    private Object dependency;
    private Object selectInfoProvider;
    private Object uriLauncher;
    private Object readerService;

    private ReaderClient(Context context) {
        super(context);
    }

    public Object getDependency() {
        return dependency;
    }

    public Object getSelectInfoProvider() {
        return selectInfoProvider;
    }

    public Object getUriLauncher() {
        return uriLauncher;
    }

    public Object getReaderService() {
        return readerService;
    }

    public static class Builder {
        private final ReaderClient client;

        public Builder(Context context) {
            client = new ReaderClient(context);
        }

        public Builder setDependency(Object dependency) {
            client.dependency = dependency;
            return this;
        }

        public Builder setSettingsRepository(Settings settings) {
            client.readerConfig = settings;
            return this;
        }

        public Builder setIndexProvider(IndexProvider provider) {
            client.indexProvider = provider;
            return this;
        }

        public Builder setDataProvider(DataProvider provider) {
            client.dataProvider = provider;
            return this;
        }

        public Builder setChapterStyleProvider(ChapterStyleProvider provider) {
            client.chapterStyleProvider = provider;
            return this;
        }

        public Builder setBookInfoProvider(BookInfoProvider provider) {
            client.bookInfoProvider = provider;
            return this;
        }

        public Builder setSelectInfoProvider(Object provider) {
            client.selectInfoProvider = provider;
            return this;
        }

        public Builder setUriLauncher(Object launcher) {
            client.uriLauncher = launcher;
            return this;
        }

        public Builder setInfoHandler(InfoHandler handler) {
            client.infoHandler = handler;
            return this;
        }

        public Builder setIReaderService(Object service) {
            client.readerService = service;
            return this;
        }

        public Builder setLoadingViewHolder(LoadingViewHolder holder) {
            client.loadingViewHolder = holder;
            return this;
        }

        public Builder setImpressionHelper(ImpressionHelper helper) {
            client.impressionHelper = helper;
            return this;
        }

        public Builder addReaderEventBusIntercept(Interceptor... interceptors) {
            client.interceptors.addAll(Arrays.asList(interceptors));
            return this;
        }

        public ReaderClient build() {
            client.attachProviders();
            return client;
        }
    }
}
