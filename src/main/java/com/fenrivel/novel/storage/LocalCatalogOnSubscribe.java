/*
 * Wraps ReadingRecordStore.getLastChapterId as the source of an RxJava Observable: each
 * subscription runs the query on the subscribing thread, emits exactly one value and completes.
 */
package com.fenrivel.novel.storage;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Emits the chapter the user last read in the book ("" for none), from the device's records. */
public final class LocalCatalogOnSubscribe implements ObservableOnSubscribe<String> {
    private final ReadingRecordStore store;
    private final String bookId;

    public LocalCatalogOnSubscribe(ReadingRecordStore store, String bookId) {
        this.store = store;
        this.bookId = bookId;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // If the query throws, the exception leaves subscribe(), and Observable.create passes it
        // to onError, so neither a value nor completion is emitted.
        emitter.onNext(store.getLastChapterId(bookId));
        emitter.onComplete();
    }
}
