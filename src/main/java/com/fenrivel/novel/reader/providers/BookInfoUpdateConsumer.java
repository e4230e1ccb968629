/*
 * Rx consumer that passes each fetched ApiBookInfo to the provider's setBookInfo, so subscribing
 * it to a detail request keeps the reader's book name current.
 */
package com.fenrivel.novel.reader.providers;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import io.reactivex.functions.Consumer;

/** Puts the fetched details into the reader's book. */
public final class BookInfoUpdateConsumer implements Consumer<ApiBookInfo> {
    private final BookInfoProvider provider;

    public BookInfoUpdateConsumer(BookInfoProvider provider) {
        this.provider = provider;
    }

    @Override
    public void accept(ApiBookInfo info) {
        provider.setBookInfo(info);
    }
}
