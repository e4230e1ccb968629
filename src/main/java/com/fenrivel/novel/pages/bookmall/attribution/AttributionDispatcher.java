/*
 * Sends a newly attributed user from the book mall to the content picked for them, and falls back
 * to a preset book list when attribution fails. onAttach is the entry point: it marks the
 * dispatcher attached, tries to show the attributed books unless the bid info was already
 * consumed, refreshes the book mall once after a successful attribution, and opens the fail list
 * when attribution finished without success. tryShowUgBook loads the cell model on an io thread,
 * drops books the user already has a record for or has read, and on the main thread passes the
 * rest to showFirstLaunch, which opens a popup, a book list, a detail page or the reader according
 * to the cold-start type. The attached flag gates the asynchronous and broadcast-driven displays,
 * and the receiver re-runs these paths when attribution data or the fail list changes.
 */
package com.fenrivel.novel.pages.bookmall.attribution;

import android.content.Context;
import android.content.Intent;

import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.ColdStartType;

import lib.novel.base.event.EventParams;
import core.novel.base.region.RegionManager;
import shared.lib.util.common.collection.CollectionUtils;
import lib.novel.base.log.Logger;
import core.app.novel.account.AccountManager;
import core.app.novel.bookmall.attribution.manager.AttributionManager;
import core.app.novel.bookmall.attribution.manager.model.UgBookCellModel;
import core.app.novel.bookmall.data.model.BookState;
import core.app.novel.bookmall.data.model.ItemDataModel;
import core.app.novel.bookmall.record.local.state.BookStateManager;
import core.app.novel.reading.list.BookListExtras;
import core.app.novel.repository.BookRecordRepository;
import core.app.novel.router.SmartRouter;
import common.novel.app.config.AppSettings;
import core.app.novel.storage.entity.BookRecord;
import shared.lib.util.common.TextUtils2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AttributionDispatcher {

    /**
     * Every navigation and popup call passes this context unchanged, so setContext must run before
     * any show path.
     */
    public Context context;

    private static final String TAG = "AttributionDispatcher";

    /**
     * True from onAttach until onDetach; the async load result and the broadcast handlers check
     * it, so nothing opens after the book mall has detached.
     */
    public boolean attached;

    /**
     * Whether the fetched list was empty before filtering. The map step writes it on the io thread
     * and the consumer reads it on the main thread, so the consumer can tell "nothing came back"
     * from "everything was filtered out".
     */
    public boolean bookListEmpty;

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Picks one destination from the cold-start type; each handled branch reports the show under
     * its own label and returns, so only a null or unhandled type reaches the warning at the end.
     */
    public final void showFirstLaunch(final UgBookCellModel ugBookCellModel) {
        EventParams eventParams = new EventParams();
        eventParams.put("module_name", "first_launch");
        eventParams.put("tab_name", "discover");
        ColdStartType coldStartType = AttributionManager.getInstance().getColdStartType();
        if (coldStartType != null) {
            switch (coldStartType) {
                case PopUps:
                    AttributionManager.getInstance().showPopUps(context, ugBookCellModel);
                    AttributionManager.getInstance().reportColdStartShow("pop_ups");
                    return;
                case BookList:
                    AttributionManager.getInstance().showBookList(context, ugBookCellModel);
                    AttributionManager.getInstance().reportColdStartShow("book_list");
                    return;
                case Detail:
                    // All ids are collected in list order, and the detail page gets the list and
                    // index extras built from them while opening the first book. For books A, B, C
                    // the extras hold [A, B, C] and A is opened. get(0) needs a non-empty list,
                    // which the consumer in tryShowUgBook checks before calling.
                    List<String> list = new ArrayList<>();
                    for (ItemDataModel item : ugBookCellModel.getBookList()) {
                        list.add(item.getBookId());
                    }
                    SmartRouter.openBookDetail(
                            SmartRouter.INSTANCE,
                            context,
                            ugBookCellModel.getBookList().get(0).getBookId(),
                            eventParams,
                            BookListExtras.Companion.getInstance().buildBookListExtra(list),
                            BookListExtras.Companion.getInstance().buildBookIndexExtra(list),
                            null,
                            0,
                            0,
                            false,
                            480, null
                    );
                    AttributionManager.getInstance().reportColdStartShow("detail");
                    return;
                case Reader:
                    // The reader opens only the first book; the other books in the model are not
                    // passed on.
                    eventParams.put("is_inter_feed", "0");
                    SmartRouter.openReader(
                            SmartRouter.INSTANCE,
                            context,
                            ugBookCellModel.getBookList().get(0).getBookId(),
                            eventParams,
                            null,
                            0,
                            0,
                            false,
                            120, null
                    );
                    AttributionManager.getInstance().reportColdStartShow("reader");
                    return;
                default:
                    break;
            }
        }
        Logger.w(TAG, ("cold start type"
                + " is not set, need not to show Ug Book"),
                new Object[0]);
    }

    /**
     * Shows the fallback list only when all of these hold: the account is not in the 16–17 age
     * range, the region is "ID", the setting is on, and the fail list is non-empty. The first book
     * is opened with the whole list as extras.
     */
    public final void showFailFirstLaunch() {
        if (AccountManager.Companion.getInstance().getAgeRange() == AgeRange.Between_16_17) {
            return;
        }
        if (Intrinsics.areEqual(RegionManager.Companion.getInstance().getRegion(), "ID")) {
            if (AppSettings.INSTANCE.enableFailFirstLaunch()) {
                List<String> list = AttributionManager.getInstance().getFailBookList();
                if (!CollectionUtils.isEmpty(list)) {
                    EventParams eventParams = new EventParams();
                    eventParams.put("module_name", "fail_first_launch");
                    eventParams.put("tab_name", "discover");
                    SmartRouter.openBookDetail(
                            SmartRouter.INSTANCE,
                            context,
                            list.get(0),
                            eventParams,
                            BookListExtras.Companion.getInstance().buildBookListExtra(list),
                            BookListExtras.Companion.getInstance().buildBookIndexExtra(list),
                            null,
                            0,
                            0,
                            false,
                            480, null
                    );
                    AttributionManager.getInstance().markFailFirstLaunchShown();
                }
            }
        }
    }

    public final void markShown() {
        AttributionManager.getInstance().markShown();
    }

    /**
     * attached is set first because the async consumer started by tryShowUgBook checks it before
     * showing anything.
     */
    public final void onAttach(AbsBookMallFragment<?> bookMallFragment) {
        attached = true;
        // Once the bid info is consumed, no further attempt is made to show the attributed books.
        if (!AttributionManager.getInstance().hasConsumedBidInfo()) {
            tryShowUgBook();
        }
        if (!AttributionManager.getInstance().isBookMallRefreshed()) {
            refreshBookMall(bookMallFragment);
        }
        // Runs only when attribution has finished and did not succeed; showFailFirstLaunch repeats
        // its own checks on the list.
        if (!AttributionManager.getInstance().isAttributionSuccess() && AttributionManager.getInstance().isAttributionFinished()) {
            if (!CollectionUtils.isEmpty(AttributionManager.getInstance().getFailBookList())) {
                showFailFirstLaunch();
            }
        }
    }

    /**
     * attached is cleared before the manager is released, so a load result that arrives later is
     * dropped in the consumer.
     */
    public final void onDetach() {
        attached = false;
        AttributionManager.getInstance().release();
    }

    /**
     * Refreshes at most once, and only after a successful attribution. The refreshed mark is set
     * only when a fragment was given, so a call with null leaves the refresh for a later call.
     */
    public final void refreshBookMall(AbsBookMallFragment<?> bookMallFragment) {
        if (!AttributionManager.getInstance().isAttributionSuccess() || AttributionManager.getInstance().isBookMallRefreshed()) {
            return;
        }
        if (bookMallFragment != null) {
            AbsBookMallFragment.requestRefresh$default(
                    bookMallFragment,
                    null,
                    false,
                    3, null
            );
            AttributionManager.getInstance().markBookMallRefreshed();
        }
    }

    public final void tryShowUgBook() {
        AttributionManager manager = AttributionManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(manager, "AttributionManager.getInstance()");
        String bookId = manager.getBookId();
        Logger.i("AttributionDispatcher", "try show UG book, bookId: " + bookId, new Object[0]);
        // With no attributed book id there is nothing to load, and bookListEmpty keeps its
        // previous value.
        if (TextUtils2.isEmpty(bookId)) {
            return;
        }
        bookListEmpty = false;
        AttributionManager manager2 = AttributionManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(manager2, "AttributionManager.getInstance()");
        // The map step runs on the io scheduler set below because it queries the book record
        // repository and the book state store.
        manager2.getUgBookCellModel().map(new Function() {

            @Override
            public Object apply(Object obj) {
                mapBookList((UgBookCellModel) obj);
                return obj;
            }

            public final UgBookCellModel mapBookList(UgBookCellModel ugBookCellModel) {
                Intrinsics.checkNotNullParameter(ugBookCellModel, "it");
                // Recorded before filtering; the consumer uses it to decide whether an empty
                // result means "filtered out".
                AttributionDispatcher.this.bookListEmpty = CollectionUtils.isEmpty(ugBookCellModel.getBookList());
                List<String> list = new ArrayList<>();
                List<ItemDataModel> list2 = new ArrayList<>();
                Iterator<ItemDataModel> it = ugBookCellModel.getBookList().iterator();
                while (it.hasNext()) {
                    ItemDataModel next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "itemDataModel");
                    String id = next.getBookId();
                    Intrinsics.checkNotNullExpressionValue(id, "itemDataModel.bookId");
                    list.add(id);
                }
                // One query covers all ids, and the returned records are reduced to a set of ids
                // for the membership test below.
                Iterator<BookRecord> it2 = BookRecordRepository.Companion.getInstance().queryByBookIds(list).iterator();
                HashSet hashSet = new HashSet();
                while (it2.hasNext()) {
                    hashSet.add(it2.next().bookId);
                }
                // keep only books that have no record yet and are not marked as read
                for (ItemDataModel itemDataModel : ugBookCellModel.getBookList()) {
                    Intrinsics.checkNotNullExpressionValue(itemDataModel, "itemDataModel");
                    // Example: the fetched books are A, B, C; A has a record and C is marked READ,
                    // so only B is kept.
                    if (!hashSet.contains(itemDataModel.getBookId())
                            && (!BookStateManager.Companion.getInstance().hasState(itemDataModel.getBookId(), BookState.READ))) {
                        list2.add(itemDataModel);
                    }
                }
                // The filtered list replaces the list on the same model object, which is then
                // passed to the consumer.
                ugBookCellModel.setBookList(list2);
                return ugBookCellModel;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<UgBookCellModel>() {

            @Override
            public final void accept(UgBookCellModel ugBookCellModel) {
                // Both onAttach and the merge broadcast can start a load, so two may be in flight;
                // this check lets only the first result act.
                if (AttributionManager.getInstance().hasConsumedBidInfo()) {
                    Logger.w(AttributionDispatcher.TAG, "has consumed bid info", new Object[0]);
                    return;
                }
                // When detached, the bid info is not marked consumed, so a later attach or merge
                // broadcast can try again.
                if (attached) {
                    Intrinsics.checkNotNullExpressionValue(ugBookCellModel, "it");
                    if (!CollectionUtils.isEmpty(ugBookCellModel.getBookList())) {
                        AttributionDispatcher.this.showFirstLaunch(ugBookCellModel);
                    } else if (!bookListEmpty) {
                        AttributionManager.getInstance().onUgBooksFiltered();
                    }
                    // Marked consumed whether the books were shown or all filtered out, which
                    // stops any later attempt.
                    AttributionManager.getInstance().markBidInfoConsumed();
                }
                Logger.i(AttributionDispatcher.TAG, "get ug book cell model success, bookCellModel: " + ugBookCellModel, new Object[0]);
            }
        }, FailureLogger.INSTANCE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Handles three actions. A fail-list update shows the fallback only while attached; a dismiss
     * request is forwarded to the manager whatever the state; a merge update retries the
     * attributed books while attached and not yet consumed.
     */
    public final AbsBroadcastReceiver receiver = new AbsBroadcastReceiver("action_merge_af_update", "action_organic_book_list_update", "action_dismiss_ug_dialog") {
        @Override
        public void onReceiveAction(Context context, Intent intent, String action) {
            if ("action_organic_book_list_update".equals(action)) {
                if (attached) {
                    AttributionDispatcher.this.showFailFirstLaunch();
                }
            } else if ("action_dismiss_ug_dialog".equals(action)) {
                AttributionManager.getInstance().dismissUgDialog();
            } else if ("action_merge_af_update".equals(action)) {
                if (attached && !AttributionManager.getInstance().hasConsumedBidInfo()) {
                    AttributionDispatcher.this.tryShowUgBook();
                }
            }
        }
    };

    /**
     * Detaches the receiver; this call is separate from onDetach, so callers must make both.
     */
    public final void unregisterReceiver() {
        this.receiver.unregister();
    }

    static {
        new Companion(null);
    }
}
