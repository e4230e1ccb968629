/*
 * Holds the bookshelf and reading-history lists for the UI as status LiveData, filled from local
 * storage or from the server. requestBookshelf and mergeHistoryFromServer each keep their
 * subscription in a field and refuse to start while the previous one is still live, so only one
 * fetch of each kind runs at a time. A successful server bookshelf fetch stamps lastUpdateTime,
 * which isCacheExpired compares against the configured refresh interval. Server history is mapped,
 * posted, then written back to local history, and saveBookModels writes the shelf and then reloads
 * it from local storage.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import android.os.SystemClock;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import shared.app.base.data.resource.Resource;
import lib.novel.base.log.Logger;
import shared.app.biz.book.key.BookKey;
import shared.app.biz.book.record.HistoryRecord;
import shared.app.biz.config.ConfigManager;
import lib.novel.app.pages.library.bookshelf.model.BookshelfItem;
import shared.app.biz.library.data.bookshelf.repository.BookshelfRepository;
import shared.app.biz.library.data.history.HistoryBookItem;
import shared.app.biz.library.data.history.repository.HistoryRepository;
import lib.novel.app.account.AccountManager;

import java.util.ArrayList;
import java.util.List;

public final class BookShelfViewModel extends ViewModel {

    /**
     * Receives lists from both loadBookshelf and requestBookshelf; observers see whichever result
     * is posted last.
     */
    public final StatusMutableLiveData<List<BookshelfItem>> bookshelfLiveData = new StatusMutableLiveData<List<BookshelfItem>>();

    /**
     * Subscription of the server bookshelf fetch; while it is non-null and not disposed,
     * requestBookshelf logs and returns without starting another.
     */
    public Disposable bookshelfDisposable;

    /**
     * Wall-clock milliseconds of the last successful server bookshelf fetch; it starts at 0, so
     * before any success isCacheExpired compares the clock against the interval alone.
     */
    public long lastUpdateTime;

    /**
     * Result of saveBookModels; success and error both carry the caller's result flag, not a value
     * from the write.
     */
    public final StatusMutableLiveData<Boolean> updateStatusLiveData = new StatusMutableLiveData<Boolean>();

    public final StatusMutableLiveData<List<HistoryBookItem>> historyLiveData = new StatusMutableLiveData<List<HistoryBookItem>>();

    /**
     * Subscription of the server history fetch, checked like bookshelfDisposable to block
     * overlapping merges.
     */
    public Disposable historyDisposable;

    static {
        new Companion(null);
    }

    public final StatusMutableLiveData<List<BookshelfItem>> getBookshelfLiveData() {

        return bookshelfLiveData;
    }

    /**
     * With an interval of 300 seconds and lastUpdateTime 1,000,000, this returns true once the
     * clock passes 1,300,000 ms.
     */
    public final boolean isCacheExpired() {

        // the configured interval is in seconds
        int intervalMillis = ConfigManager.AppContext.getBookshelfConfig().getRefreshIntervalSeconds() * 1000;

        return lastUpdateTime + intervalMillis < System.currentTimeMillis();
    }

    /**
     * Posts the current user's locally stored bookshelf; failures go to IgnoreErrorConsumer, so
     * the LiveData keeps its previous value.
     */
    public final void loadBookshelf() {
        BookshelfRepository.COMPANION.getInstance().loadLocalBookshelf(AccountManager.getInstance().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BookshelfItem>>() {
                    @Override
                    public final void accept(List<BookshelfItem> bookShelfListFromDB) {
                        bookshelfLiveData.postValue(Resource.success(bookShelfListFromDB));
                    }
                }, IgnoreErrorConsumer.INSTANCE);
    }

    /**
     * On failure only the message is logged and lastUpdateTime is left unchanged, so the cache
     * still reads as expired.
     */
    public final void requestBookshelf() {

        if (bookshelfDisposable != null && !bookshelfDisposable.isDisposed()) {
            Logger.i("BookShelfViewModel", "ignore current request for another bookshelf request is running", new Object[0]);
        } else {
            bookshelfDisposable = BookshelfRepository.COMPANION.getInstance().fetchBookshelf(AccountManager.getInstance().getUserId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<BookshelfItem>>() {
                        @Override
                        public final void accept(List<BookshelfItem> bookShelfListFromServer) {
                            // Stamped before posting, so an observer that checks isCacheExpired on
                            // the new list already sees it as fresh.
                            lastUpdateTime = System.currentTimeMillis();
                            bookshelfLiveData.postValue(Resource.success(bookShelfListFromServer));
                        }
                    }, LogErrorConsumer.INSTANCE);
        }
    }

    public final StatusMutableLiveData<Boolean> getUpdateStatusLiveData() {

        return updateStatusLiveData;
    }

    /**
     * Maps local history through HistoryToBookShelfMapper on the IO scheduler; on failure it posts
     * an error with an empty message and no data.
     */
    public final void loadBookHistoryFromLocal() {
        HistoryRepository.COMPANION.getInstance().loadLocalHistory().map(HistoryToBookShelfMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<HistoryBookItem>>() {
            @Override
            public final void accept(List<HistoryBookItem> bookHistoryList) {
                historyLiveData.postValue(Resource.success(bookHistoryList));
                Logger.i("BookShelfViewModel", "getBookHistoryFromLocal success: " + bookHistoryList, new Object[0]);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                historyLiveData.postValue(Resource.<List<HistoryBookItem>>error("", null));
                Logger.e("BookShelfViewModel", "getBookHistoryFromLocal failed: " + it.getMessage(), new Object[0]);
            }
        });

    }

    public final void mergeHistoryFromServer() {
        if (historyDisposable != null && !historyDisposable.isDisposed()) {
            Logger.i("BookShelfViewModel", "ignore current request for another book history request is running", new Object[0]);
        } else {
            // Taken before subscribing so the time the mapper reports covers the network fetch as
            // well as the mapping.
            long startTime = SystemClock.elapsedRealtime();
            historyDisposable = HistoryRepository.COMPANION.getInstance().fetchServerHistory().map(new ReadHistoryToBookShelfMapper<List<? extends ReadHistoryInfo>, List<HistoryBookItem>>(startTime))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<HistoryBookItem>>() {
                        @Override
                        public final void accept(List<HistoryBookItem> bookShelfListFromServer) {
                            // The account is told of the merge before observers get the list.
                            AccountManager.getInstance().onHistoryMerged();
                            historyLiveData.postValue(Resource.success(bookShelfListFromServer));
                            Logger.i("BookShelfViewModel", "getMergeHistoryFromServer success: " + bookShelfListFromServer, new Object[0]);

                            // Each merged item is reduced to id, type and read time and written
                            // back, so local history follows the server list; the write's outcome
                            // is only logged.
                            List<HistoryRecord> history = new ArrayList<>();
                            Intrinsics.checkNotNullExpressionValue(bookShelfListFromServer, "it");
                            for (HistoryBookItem bookHistoryItem : bookShelfListFromServer) {
                                HistoryRecord record = new HistoryRecord(bookHistoryItem.getBookProgress().bookId, bookHistoryItem.getBookProgress().bookType);
                                record.setReadTime(bookHistoryItem.getBookProgress().getReadTime());
                                history.add(record);
                            }

                            // update local history
                            HistoryRepository.COMPANION.getInstance().updateLocalHistory(history)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(LocalHistoryUpdateSuccessAction.INSTANCE, LocalHistoryUpdateErrorConsumer.INSTANCE);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            // Unlike the bookshelf fetch, a failed history fetch posts an error
                            // with no data, so observers learn of the failure.
                            historyLiveData.postValue(Resource.<List<HistoryBookItem>>error("", null));
                            Logger.e("BookShelfViewModel", "getBookHistoryFromServer failed: " + it.getMessage(), new Object[0]);

                        }
                    });
        }
    }

    public final StatusMutableLiveData<List<HistoryBookItem>> getHistoryLiveData() {

        return historyLiveData;
    }

    /**
     * On success posts the result flag and reloads the shelf from local storage so
     * bookshelfLiveData shows the change; on failure posts the error message with the same flag.
     */
    public final void saveBookModels(final List<? extends BookKey> bookModels, final boolean result) {

        Intrinsics.checkNotNullParameter(bookModels, "bookModels");
        BookshelfRepository.COMPANION.getInstance().updateBookshelf(AccountManager.getInstance().getUserId(), bookModels)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public final void run() {

                        updateStatusLiveData.postValue(Resource.success(Boolean.valueOf(result)));

                        loadBookshelf();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {

                        updateStatusLiveData.postValue(Resource.error(it.getMessage(), Boolean.valueOf(result)));
                    }
                });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
