/*
 * Drives a book detail page that can page through a list of books: it resolves the starting book
 * and position from the launch bundle, serves book ids and states from a detail data source, and
 * reports views, clicks, reads and shelf changes through an event reporter. Shelf adds and
 * removals go through the shelf manager and answer a callback with the position of the request,
 * while a shelf broadcast updates the current book's state. When the page was entered from
 * trending, loadMore appends further books from the trending store. The constructor initializes
 * that store, and release frees it together with the receiver and any running load.
 */
package com.fenrivel.novel.pages.detail.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import core.monitor.ensure.api.wrapper.AppLogWrapper;
import network.NetworkUtils;
import core.novel.base.broadcast.LocalBroadcast;
import lib.novel.base.event.EventParams;
import core.novel.base.report.EventParamsFactory;
import lib.novel.base.log.Logger;
import app.core.base.util.ToastUtils;
import core.novel.biz.detail.bean.feed.cell.CellItem;
import core.novel.biz.detail.data.status.ReadStatus;
import core.novel.biz.detail.data.trending.TrendingDataStore;
import core.novel.biz.detail.page.DetailDataSource;
import core.novel.biz.detail.page.EventReporter;
import core.novel.biz.detail.page.contract.BookDetailView;
import core.novel.biz.detail.page.contract.IDetailDataSource;
import core.novel.biz.detail.page.contract.IEventReporter;
import core.novel.biz.detail.page.model.ApiBookState;
import core.novel.biz.detail.shelf.api.impl.BookShelfManager;
import core.novel.biz.request.shelf.AddBookShelfRequest;
import core.novel.biz.router.ReaderLauncher;
import services.ServiceLocator;
import core.novel.biz.settings.SettingsManager;
import core.novel.biz.status.BookStatusFormatter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BookDetailPresenter {
   /**
    * Set while a trending load is in flight; canShowExitRecommend returns false meanwhile, so
    * loadMore does not start a second load.
    */
   public boolean isLoadingMore;
   /**
    * The subscription of the running load-more request, kept so that release can dispose it.
    */
   public Disposable loadDisposable;
   /**
    * Emitter of the open-book stream, set once that stream is subscribed; each openBook call
    * pushes one event into it.
    */
   public ObservableEmitter<Boolean> openEmitter;
   /**
    * True after the last load-more request failed; the next loadMore then skips requestMore and
    * showLoading, and a new subscription clears it again.
    */
   public boolean loadFailed;
   public final Activity activity;
   /**
    * Launch arguments, possibly null; every lookup from it falls back to a default in that case.
    */
   public final Bundle intent;
   public final BookDetailView mBookDetailView;
   public String moduleName;
   public String bookId;
   public final EventReporter eventTracker;
   public final Context context;
   public final IDetailDataSource dataSource;
   public final EventParams reportParams;
   public String enterFromPage;
   /**
    * Passed to the reader when a book is opened; defaults to true.
    */
   public boolean needShowExitRecommend;
   public final AbsBroadcastReceiver bookShelfReceiver;
   /**
    * True only when the page was entered from trending and the trending config is enabled.
    */
   public boolean isTrending;
   /**
    * Index of the shown book in the data source's book id list; getCurrentBookId and the shelf
    * actions read it.
    */
   public int currentPosition;

   public BookDetailPresenter(Activity activity, Bundle intent, BookDetailView bookDetailView) {
      this.activity = activity;
      this.intent = intent;
      this.mBookDetailView = bookDetailView;
      String enterFrom = "";
      this.moduleName = "";
      this.bookId = "";
      this.eventTracker = new EventReporter();
      Activity hostActivity = this.activity;
      // Null when no activity is given, and the open-book call then receives a null context.
      this.context = hostActivity != null ? hostActivity.getApplicationContext() : null;
      this.dataSource = new DetailDataSource(this.intent);
      EventParams params = EventParamsFactory.create(this.activity);
      // Falls back to empty params, so later puts and reads need no null check.
      this.reportParams = params == null ? new EventParams() : params;
      this.enterFromPage = "";
      this.needShowExitRecommend = true;
      // Handles shelf-add broadcasts: an intent without the id list is ignored, otherwise
      // onBookShelfAdded compares the ids with the current book.
      this.bookShelfReceiver = new AbsBroadcastReceiver("action_add_bookshelf") {
         @Override
         public void onReceive(Context context, Intent intent, String action) {
            if (Intrinsics.areEqual(action, "action_add_bookshelf")) {
               ArrayList<String> bookIds = intent.getStringArrayListExtra("extra_book_id_list");
               if (bookIds != null) {
                  BookDetailPresenter.this.onBookShelfAdded(bookIds);
               }
            }
         }
      };
      String bookId;
      if (this.intent != null) {
         bookId = this.intent.getString("bookId");
      } else {
         bookId = null;
      }

      if (this.intent != null) {
         String page = this.intent.getString("enterFromPage");
         if (page != null) {
            enterFrom = page;
         }
      }

      this.enterFromPage = enterFrom;
      // Defaults to true both when the bundle is missing and when it lacks the key.
      this.needShowExitRecommend = this.intent != null ? this.intent.getBoolean("key_need_show_exit_recommend", true) : true;
      if (Intrinsics.areEqual(this.enterFromPage, "trending")) {
         this.isTrending = SettingsManager.INSTANCE.getTrendingConfig().isEnabled();
      }

      // The module name comes from the report params built from the activity; without that entry
      // it stays empty.
      Serializable moduleNameValue = (Serializable) this.reportParams.get("module_name");
      if (moduleNameValue != null) {
         this.moduleName = moduleNameValue.toString();
      }

      // A missing or empty bookId leaves bookId empty and currentPosition at 0, and only an error
      // is logged.
      if (bookId != null && bookId.length() != 0) {
         this.bookId = bookId;
         List<String> bookIdList = IDetailDataSource.DefaultImpls.getBookIdList$default(this.dataSource, false, 1, null);
         // With a single book the position stays 0 and no check is done.
         if (bookIdList.size() > 1) {
            int position;
            if (this.intent != null) {
               position = this.intent.getInt("position", -1);
            } else {
               position = -1;
            }

            // An explicit position wins; otherwise the book is looked up, e.g. list [a, b, c] with
            // bookId b and no position gives 1, while an id not in the list gives 0.
            if (position >= 0) {
               this.currentPosition = position;
            } else {
               int index = bookIdList.indexOf(bookId);
               this.currentPosition = index == -1 ? 0 : index;
            }

            // If the chosen position does not hold bookId, checkPosition reports it and finishes
            // the activity instead of showing another book.
            this.checkPosition(this.currentPosition, bookId, bookIdList);
         }

         Logger.info("BookDetailPresenter", "bookId is: " + bookId + " currentPosition=" + this.currentPosition, new Object[0]);
      } else {
         Logger.error("BookDetailPresenter", "bookId is isEmpty!", new Object[0]);
      }

      // Paired with TrendingDataStore.release in release.
      TrendingDataStore.INSTANCE.initialize();
   }

   /**
    * These static accessors are how the anonymous callbacks below read and write the presenter's
    * state.
    */
   public static final Bundle getArguments(BookDetailPresenter presenter) {
      return presenter.intent;
   }

   public static final IDetailDataSource dataSourceOf(BookDetailPresenter presenter) {
      return presenter.dataSource;
   }

   public static final List<String> bookIdListOf(BookDetailPresenter presenter) {
      return presenter.getBookIdList();
   }

   public static final BookDetailView getView(BookDetailPresenter presenter) {
      return presenter.mBookDetailView;
   }

   public static final Context getContext(BookDetailPresenter presenter) {
      return presenter.context;
   }

   public static final EventReporter eventTrackerOf(BookDetailPresenter presenter) {
      return presenter.eventTracker;
   }

   public static final String getModuleName(BookDetailPresenter presenter) {
      return presenter.moduleName;
   }

   public static final EventParams getReportParams(BookDetailPresenter presenter) {
      return presenter.reportParams;
   }

   public static final boolean isNeedShowExitRecommend(BookDetailPresenter presenter) {
      return presenter.needShowExitRecommend;
   }

   /**
    * Requires all of: entry from trending, trending enabled, a store with more items and a
    * positive next count, no load running, and a network connection; loadMore returns early
    * otherwise.
    */
   public final boolean canShowExitRecommend() {
      return Intrinsics.areEqual(this.enterFromPage, "trending") && this.isTrending && TrendingDataStore.INSTANCE.hasMore()
              && TrendingDataStore.INSTANCE.getNextNum() > 0 && !this.isLoadingMore
              && NetworkUtils.isNetworkAvailable(BaseApplication.Companion.getInstance());
   }

   public static final String interFeedFlagOf(BookDetailPresenter presenter, String bookId) {
      return presenter.getInterFeedFlag(bookId);
   }

   public static final boolean hasOtherBooksOf(BookDetailPresenter presenter, String bookId) {
      return presenter.hasOtherBooks(bookId);
   }

   /**
    * Reports a click on the current book, together with whether it differs from the book the page
    * was opened with.
    */
   public final void trackClick(String clickedEvent) {
      String bookId = this.getCurrentBookId();
      IEventReporter.DefaultImpls.report$default(this.eventTracker, bookId, this.hasOtherBooks(bookId), clickedEvent, null, 8, null);
   }

   public final IDetailDataSource getDataSource() {
      return this.dataSource;
   }

   public final List<String> getBookIds() {
      return IDetailDataSource.DefaultImpls.getBookIds$default(this.dataSource, false, 1, null);
   }

   public final IEventReporter getEventTracker() {
      return this.eventTracker;
   }

   /**
    * Returns an empty string when currentPosition is at or past the end of the list, e.g. position
    * 3 with three ids.
    */
   public final String getCurrentBookId() {
      List<String> bookIdList = IDetailDataSource.DefaultImpls.getBookIdList$default(this.dataSource, false, 1, null);
      if (this.currentPosition >= bookIdList.size()) {
         return "";
      }
      return bookIdList.get(this.currentPosition);
   }

   /**
    * Also false when the data source has no state for the current position.
    */
   public final boolean isInBookShelf() {
      ApiBookState state = this.getBookState(this.currentPosition);
      if (state != null) {
         return state.isInBookShelf;
      }
      return false;
   }

   public final boolean isLoadFailed() {
      return this.loadFailed;
   }

   public static final void setLoadFailed(BookDetailPresenter presenter, boolean loadFailed) {
      presenter.loadFailed = loadFailed;
   }

   public static final void setLoadingMore(BookDetailPresenter presenter, boolean isLoadingMore) {
      presenter.isLoadingMore = isLoadingMore;
   }

   public static final void setLoadDisposable(BookDetailPresenter presenter, Disposable disposable) {
      presenter.loadDisposable = disposable;
   }

   public final void setCurrentPosition(int currentPosition) {
      this.currentPosition = currentPosition;
   }

   public static final void setOpenEmitter(BookDetailPresenter presenter, ObservableEmitter emitter) {
      presenter.openEmitter = emitter;
   }

   public final void trackBookShow(Intent intent, ApiBookInfo info, boolean isTrending) {
      String bookId = this.getCurrentBookId();
      String interFeedFlag = this.getInterFeedFlag(bookId);
      // The position is reported one-based: currentPosition 0 is sent as "1".
      this.eventTracker.reportBookShow(intent, bookId, String.valueOf(this.currentPosition + 1), interFeedFlag, this.formatBookStatus(info), isTrending);
   }

   public final void checkPosition(int position, String bookId, List<String> bookIdList) {
      // Fails when the position is out of range or holds another id, e.g. position 2 in [a, b], or
      // position 0 in [b, a] for bookId a; the error is reported and the activity is finished
      // unless it is already finishing or destroyed.
      if (position >= bookIdList.size() || !Intrinsics.areEqual(bookIdList.get(position), bookId)) {
         AppLogWrapper.ensureNotReachHere(new IllegalArgumentException("please check position! currentPosition:" + position
                 + ", total list size:" + bookIdList.size()));
         Activity hostActivity = this.activity;
         if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
            hostActivity.finish();
         }
      }
   }

   public final int getCurrentPosition() {
      return this.currentPosition;
   }

   public final void loadMore(int position) {
      if (!this.canShowExitRecommend()) {
         return;
      }
      // Read before subscribing; the same count is passed to requestMore.
      int nextNum = TrendingDataStore.INSTANCE.getNextNum();
      Logger.info("BookDetailPresenter", "tryLoadMoreData position:" + position + " NextNum:" + nextNum + "}", new Object[0]);
      Observable<List<CellItem>> observable = TrendingDataStore.INSTANCE.getLoadMoreObservable();
      if (observable != null) {
         // a failed load already shows its own state, so the placeholder is requested only on a fresh attempt
         if (!this.loadFailed) {
            this.dataSource.requestMore(nextNum);
            this.mBookDetailView.showLoading();
         }

         // Loads on the io scheduler and handles results on the main thread, where the view calls
         // run; on subscribe the disposable is kept for release, the busy flag is set and the
         // failure flag is cleared.
         observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
               BookDetailPresenter.setLoadDisposable(BookDetailPresenter.this, disposable);
               BookDetailPresenter.setLoadingMore(BookDetailPresenter.this, true);
               BookDetailPresenter.setLoadFailed(BookDetailPresenter.this, false);
               BookDetailPresenter.getView(BookDetailPresenter.this).setLoading(false);
            }
         }).subscribe(new Consumer<List<? extends CellItem>>() {
            @Override
            public final void accept(List<? extends CellItem> list) {
               BookDetailPresenter.setLoadingMore(BookDetailPresenter.this, false);
               // New books are appended to the data source before the view is told the load
               // finished.
               BookDetailPresenter.dataSourceOf(BookDetailPresenter.this).addBooks(list, true);
               BookDetailPresenter.getView(BookDetailPresenter.this).onLoadMoreComplete();
            }
         }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
               Logger.error("BookDetailPresenter", "tryLoadMoreData err:" + throwable, new Object[0]);
               BookDetailPresenter.setLoadingMore(BookDetailPresenter.this, false);
               // Clears the busy flag so a retry can pass canShowExitRecommend, and marks the
               // failure so that retry skips the placeholder request.
               BookDetailPresenter.setLoadFailed(BookDetailPresenter.this, true);
               BookDetailPresenter.getView(BookDetailPresenter.this).setLoading(true);
            }
         });
      }
   }

   public final boolean hasOtherBooks(String bookId) {
      // True only when bookId differs from the id the page was opened with and the list holds more
      // than one id: opened with a, the list [a, b] gives false for a and true for b.
      return !Intrinsics.areEqual(this.bookId, bookId) && this.getBookIdList().size() > 1;
   }

   public final void onBookShelfAdded(ArrayList<String> list) {
      // Only the first id of the broadcast is compared with the current book's info id; a match
      // sets the shelf flag, logs the old and new values and refreshes the view.
      if (list.size() > 0) {
         String addedId = list.get(0);
         ApiBookState state = this.getBookState(this.currentPosition);
         ApiBookInfo info;
         String currentId;
         if (state != null && (info = state.bookInfo) != null) {
            currentId = info.id;
         } else {
            currentId = null;
         }

         if (Intrinsics.areEqual(addedId, currentId)) {
            ApiBookState currentState = this.getBookState(this.currentPosition);
            if (currentState != null) {
               boolean oldValue = currentState.isInBookShelf;
               currentState.isInBookShelf = true;
               StringBuilder builder = new StringBuilder().append("update isInLocalBookShelf oldValue:").append(oldValue)
                       .append(" newValue:");
               ApiBookState updatedState = this.getBookState(this.currentPosition);
               Logger.info("BookDetailPresenter", builder.append(updatedState != null ? Boolean.valueOf(updatedState.isInBookShelf) : null).toString(),
                       new Object[0]);
               this.mBookDetailView.notifyDataChanged();
            }
         }
      }
   }

   public final List<String> getBookIdList() {
      return IDetailDataSource.DefaultImpls.getBookIdList$default(this.dataSource, false, 1, null);
   }

   public final void openBook(final int referenceType, final String creationStatus) {
      // the stream is built once; later calls only push a new event into its emitter
      if (this.openEmitter == null) {
         // Observable.create runs this callback during the subscribe call below, so on the first
         // call openEmitter is already set when the method emits at its end. The subscriber keeps
         // the referenceType and creationStatus of that first call, and later calls reuse them.
         Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(ObservableEmitter<Boolean> emitter) {
               BookDetailPresenter.setOpenEmitter(BookDetailPresenter.this, emitter);
            }
         }).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean value) {
               // The book id is read when the event arrives, so it follows the position at that
               // moment.
               String bookId = BookDetailPresenter.this.getCurrentBookId();
               Logger.e("BookDetailPresenter :open bookId: " + bookId);
               BookDetailPresenter.getReportParams(BookDetailPresenter.this)
                       .put("is_inter_feed", BookDetailPresenter.interFeedFlagOf(BookDetailPresenter.this, bookId));
               BookDetailPresenter.getReportParams(BookDetailPresenter.this)
                       .put("module_name", BookDetailPresenter.getModuleName(BookDetailPresenter.this));
               // The status key is put only when a status was given; otherwise any value put by an
               // earlier event stays in the shared params.
               String status = creationStatus;
               if (status != null) {
                  BookDetailPresenter.getReportParams(BookDetailPresenter.this).put("creation_update_status", status);
               }

               ReaderLauncher.openBook$default(ReaderLauncher.INSTANCE, BookDetailPresenter.getContext(BookDetailPresenter.this), bookId,
                       BookDetailPresenter.getReportParams(BookDetailPresenter.this), null, 0, referenceType,
                       BookDetailPresenter.isNeedShowExitRecommend(BookDetailPresenter.this), 24, null);
               Bundle bundle = BookDetailPresenter.getArguments(BookDetailPresenter.this);
               // Entering from the ug page also dismisses that page's dialog through a local
               // broadcast.
               if (bundle != null && Intrinsics.areEqual(bundle.getString("enterFromPage"), "ug")) {
                  LocalBroadcast.INSTANCE.send(new Intent("action_dismiss_ug_dialog"));
               }

               IEventReporter.DefaultImpls.report$default(BookDetailPresenter.eventTrackerOf(BookDetailPresenter.this), bookId,
                       BookDetailPresenter.hasOtherBooksOf(BookDetailPresenter.this, bookId), "read", null, 8, null);
            }
         });
      }

      ObservableEmitter<Boolean> emitter = this.openEmitter;
      // Once the emitter is disposed the stream has ended, and the call does nothing.
      if (emitter != null && !emitter.isDisposed()) {
         emitter.onNext(true);
      }
   }

   public final void addToBookShelf(final BookShelfChangeCallback changBookShelfCallback, final Intent extra) {
      // The position is captured now, so the report and the callback use the book of the request
      // even if the page moves on before the response.
      final int position = this.currentPosition;
      // The flag tells the reporter whether the page holds more than one book.
      this.eventTracker.reportClick(this.getBookIdList().get(position), this.getBookIds().size() > 1, "add_bookshelf");
      AddBookShelfRequest request = new AddBookShelfRequest(this.getBookIdList().get(position), ((ReadStatus) null).READ);
      // The result is handled on the main thread; failures go to AddBookShelfErrorHandler, which
      // reports false for the same position.
      BookShelfManager.INSTANCE.addBook(CollectionsKt.listOf(request))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Action() {
         @Override
         public final void run() {
            // On success: a toast, a progress-change broadcast, the add report with the extra
            // intent, and then the callback with true.
            ToastUtils.show(2131624094);
            ((LocalBroadcast) null).INSTANCE.send(new Intent("action_progress_change"));
            BookDetailPresenter.eventTrackerOf(BookDetailPresenter.this)
                    .reportAddBookshelf(BookDetailPresenter.bookIdListOf(BookDetailPresenter.this).get(position), extra);
            changBookShelfCallback.onBookShelfStateChanged(position, true);
         }
      }, new AddBookShelfErrorHandler(changBookShelfCallback, position));
   }

   /**
    * Takes the book at the position off the shelf. Like addToBookShelf, the callback gets the
    * position of the request: false once the book is off, true again when the request failed.
    */
   public final void cancelBookSelf(final int position, final BookShelfChangeCallback callback) {
      String bookId = this.getBookIdList().get(position);
      this.eventTracker.reportClick(bookId, this.getBookIds().size() > 1, "cancel_bookshelf");
      // A failure is neither logged nor shown; the callback just reports the book as still on the
      // shelf.
      BookShelfManager.INSTANCE.removeBook(CollectionsKt.listOf(new AddBookShelfRequest(bookId, ReadStatus.READ)))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(() -> callback.onBookShelfStateChanged(position, false),
                      throwable -> callback.onBookShelfStateChanged(position, true));
   }

   // The detail page that pages through books (BookDetailFragment) calls the presenter by these
   // names.

   public final int getPosition() {
      return this.currentPosition;
   }

   public final void setPosition(int position) {
      this.currentPosition = position;
   }

   public final void report(String clickedEvent) {
      this.trackClick(clickedEvent);
   }

   /** A tap on read opens the current book. */
   public final void openBook() {
      ApiBookState state = this.getBookState(this.currentPosition);
      // Opens with reference type 0 and passes the formatted status of the current book, which is
      // null when its info is missing or unparsable.
      this.openBook(0, this.formatBookStatus(state != null ? state.bookInfo : null));
   }

   /** Puts the book at the position on the shelf; the callback gets its new state. */
   public final void addBookshelf(int position, BookShelfChangeCallback callback) {
      // Set first, because addToBookShelf reads currentPosition for both the book and the callback
      // position.
      this.currentPosition = position;
      // The activity's intent goes into the add report; it is null when there is no activity.
      this.addToBookShelf(callback, this.activity != null ? this.activity.getIntent() : null);
   }

   /** The page is left: the time spent on the current book is reported. */
   public final void stopReportReadTime() {
      this.reportLeave();
   }

   public final EventReporter getReportImpl() {
      return this.eventTracker;
   }

   public final IDetailDataSource getBookDataService() {
      return this.dataSource;
   }

   public final void dispose() {
      this.release();
   }

   /** The book at the current position is shown. */
   public final void exposeBook(Intent intent) {
      ApiBookState state = this.getBookState(this.currentPosition);
      this.trackBookShow(intent, state != null ? state.bookInfo : null, this.isTrending);
      // Remembered so that reportLeave reports this book even after currentPosition has moved to
      // another page.
      this.lastShownPosition = this.currentPosition;
   }

   /** The user leaves the book last shown. */
   public final void reportLeave() {
      // Uses lastShownPosition, which stays 0 until exposeBook runs.
      ApiBookState state = this.getBookState(this.lastShownPosition);
      this.trackBookInfo(state != null ? state.bookInfo : null, this.isTrending);
   }

   private int lastShownPosition;

   public final void trackSwitchBook(Intent intent, ApiBookInfo info, boolean isTrending) {
      String bookId = this.getCurrentBookId();
      String interFeedFlag = this.getInterFeedFlag(bookId);
      this.eventTracker.reportBookShow(intent, bookId, String.valueOf(this.currentPosition + 1), interFeedFlag, this.formatBookStatus(info), isTrending);
      // After the same show report as trackBookShow, a switch_book click is reported for the same
      // book.
      IEventReporter.DefaultImpls.report$default(this.eventTracker, this.getCurrentBookId(), this.hasOtherBooks(bookId), "switch_book", null, 8, null);
   }

   public final String getInterFeedFlag(String bookId) {
      // Gives "1" for a book other than the opening one in a multi-book list, and "0" otherwise.
      return this.hasOtherBooks(bookId) ? "1" : "0";
   }

   public final void trackBookInfo(ApiBookInfo info, boolean isTrending) {
      this.eventTracker.reportBookStatus(this.formatBookStatus(info), isTrending);
   }

   public final void setInBookShelf(boolean inBookshelf, int position) {
      // Changes the cached state only; no request is sent and the view is not refreshed.
      ApiBookState state = this.getBookState(position);
      if (state != null) {
         state.isInBookShelf = inBookshelf;
      }
   }

   public final void preloadNeighbor(int flag, int position) {
      // Flag 0 scrolls to the previous book, 2 to the next one and 3 to the one after that, each
      // only when that index exists; other flags do nothing. With five books at position 3, flag 2
      // scrolls to 4 and flag 3 does nothing.
      if (flag != 0) {
         if (flag != 2) {
            if (flag == 3 && position < this.getBookIds().size() - 2) {
               this.mBookDetailView.scrollToPosition(position + 2);
            }
         } else if (position < this.getBookIds().size() - 1) {
            this.mBookDetailView.scrollToPosition(position + 1);
         }
      } else if (position > 0) {
         this.mBookDetailView.scrollToPosition(position - 1);
      }
   }

   public final ApiBookState getBookState(int position) {
      return this.dataSource.getBookItem(position);
   }

   public final void release() {
      // Unregisters the shelf receiver, disposes a running load so that its callbacks no longer
      // reach the view, and releases the trending store initialized in the constructor.
      this.bookShelfReceiver.unregister();
      Disposable disposable = this.loadDisposable;
      if (disposable != null && !disposable.isDisposed()) {
         Disposable current = this.loadDisposable;
         if (current != null) {
            current.dispose();
         }
         this.loadDisposable = null;
      }
      TrendingDataStore.INSTANCE.release();
   }

   public final String formatBookStatus(ApiBookInfo info) {
      String status = null;
      if (info != null) {
         try {
            BookStatusFormatter formatter = BookStatusFormatter.INSTANCE;
            String creationStatus = info.creationStatus;
            String lastPublishTime = info.lastPublishTime;
            // Missing fields are passed as null, but a non-numeric time or frequency, e.g. a
            // frequency of "weekly", throws NumberFormatException and the method returns null.
            Long publishTime = lastPublishTime != null ? Long.valueOf(Long.parseLong(lastPublishTime)) : null;
            String publishFrequency = info.publishFrequency;
            status = formatter.format(creationStatus, publishTime,
                    publishFrequency != null ? Integer.valueOf(Integer.parseInt(publishFrequency)) : null);
         } catch (Exception ignored) {
            // unparsable values leave the status unset
         }
      }
      return status;
   }

   /**
    * Receives the position of the request and whether the book is now on the shelf.
    */
   public interface BookShelfChangeCallback {
      void onBookShelfStateChanged(int pos, boolean isInLocalBookShelf);
   }
}
