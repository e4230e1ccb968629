/*
 * Reader plugin that prepares and shows the exit flow: either an add-to-bookshelf prompt or a
 * dialog of recommended books. onCreate picks a recommendation type from region, login state,
 * profile date and an A/B value. Only a non-Normal type starts requestExitBookList, which fills
 * bookList asynchronously. showExitBookListDialog later reads that list and needs at least three
 * entries. Both dialogs set dialogShown, bump a shown counter in reader preferences and report
 * analytics events. A profile-update broadcast clears and refetches the list until onDestroy
 * disposes the request and unregisters the receiver.
 */
package com.fenrivel.novel.feature.bookreader.exit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.R;
import com.fenrivel.novel.feature.bookreader.exit.adapter.ExitBookListAdapter;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import lib.app.base.account.AccountManager;
import lib.app.base.common.feed.model.BookItemModel;
import lib.app.base.config.AbConfigManager;
import lib.app.base.config.ab.AddShelfPopConfig;
import lib.app.base.config.ab.ExitDialogAbConfig;
import lib.app.base.config.ab.ServerAbConfig;
import lib.app.base.config.exit.ExitReaderRecommendModel;
import lib.app.base.config.exit.ExitRecommendType;
import lib.app.base.reader.ReaderContext;
import lib.app.base.reader.ReaderPlugin;
import lib.app.base.reader.hooks.ExitHooks;
import lib.app.base.reader.hooks.ReaderHooks;
import lib.app.base.reader.intercept.cache.InterceptCache;
import lib.app.base.reader.segment.ReaderSegment;
import lib.app.base.service.ReaderTheme;
import lib.app.base.view.reader.ReaderBookHelper;
import lib.app.base.view.reader.exit.ShelfCancelListener;
import lib.app.base.view.reader.exit.ShelfConfirmListener;
import lib.app.base.view.reader.exit.dialog.ExitBookListDialog;
import lib.app.base.view.reader.prefs.ReaderPrefsOwner;
import lib.app.common.event.EventLogParams;
import lib.app.common.locale.IdentityManager;
import lib.app.common.locale.IdentityType;
import lib.app.common.region.RegionInfo;
import lib.novel.base.report.EventReporter;
import lib.app.common.util.Logger2;
import lib.app.common.util.WindowUtils;
import lib.app.common.view.dialog.DialogBuilder;
import lib.reader.engine.core.ReaderClient;
import lib.reader.engine.core.chapter.item.ChapterItem;
import lib.reader.engine.core.frame.ReaderBookInfo;
import lib.reader.engine.core.page.data.PageData;
import lib.reader.engine.core.prefs.PrefsOwner;
import lib.reader.engine.core.request.RequestArgs;
import lib.util.common.ext.helper.kit.ContextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ExitRecommendHelper extends ReaderPlugin implements ReaderHooks, ExitHooks {

    /**
     * Book id of the reader session, used in the recommendation request, in the per-book
     * bookshelf-time key and in event params; showAddBookShelfDialog adds it to params only when
     * non-null.
     */
    public final String bookId;
    public final ReaderContext readerContext;
    public final AbsBroadcastReceiver profileReceiver;
    /**
     * Filled by the request's success consumer on the main thread and read by
     * showExitBookListDialog; it is cleared and refilled in place, never reassigned.
     */
    public List<BookItemModel> bookList;
    /**
     * Starts as Normal and changes only in onCreate; while it is Normal, requestExitBookList
     * returns without sending anything.
     */
    public ExitRecommendType recommendType;
    /**
     * Subscription of the latest recommendation request; a new request disposes an active one
     * first, and onDestroy disposes it too.
     */
    public Disposable requestDisposable;
    /**
     * Private preferences file holding, per book, the time the add-to-bookshelf dialog was last
     * shown.
     */
    public SharedPreferences prefs;

    /**
     * Reader settings cast to ReaderPrefsOwner, or null when there is no client or its settings
     * are another type; each write through it is skipped when null.
     */
    public ReaderPrefsOwner prefsOwner;
    /**
     * Starts at zero in each instance and is pre-incremented before each write, so the first
     * dialog shown stores 1 under key_show_exit_recommend_count.
     */
    public int showRecommendCount;
    /**
     * A/B config read in onCreate, with AddShelfPopConfig.DEFAULT passed as the default value.
     */
    public AddShelfPopConfig addShelfConfig;

    // 是否展示过退出弹窗
    public boolean dialogShown;

    /**
     * Builds and shows the add-to-bookshelf dialog for the given helper, then records that it was
     * shown. Title and message style both follow the exit_dialog_v390 flag. stayTime and
     * exitCallback go to both button listeners, and stayTime is also reported in the show event.
     */
    public static final void showAddBookShelfDialog(ExitRecommendHelper helper, final long stayTime, final ExitCallback exitCallback) {
        Logger2.i("ExitRecommendManager", "showAddBookShelfDialog");

        int title;
        ExitDialogAbConfig titleConfig = AbConfigManager.getABValue("exit_dialog_v390", new ExitDialogAbConfig(false, false, 3));
        if (titleConfig.isNewStyle()) {
            title = R.string.exit_dialog_title_new;
        } else {
            title = R.string.exit_dialog_title;
        }

        // Stays null unless the new style yields a text from book info; the null check below then
        // uses the default message, so a missing client or book info still gives a dialog.
        String message = null;
        ExitDialogAbConfig messageConfig = AbConfigManager.getABValue("exit_dialog_v390", new ExitDialogAbConfig(false, false, 3));
        if (messageConfig.isNewStyle()) {
            ReaderClient client = helper.readerContext.client;
            if (client != null) {
                ApiBookInfo bookInfo = ReaderBookHelper.getBookModel(client).getBookInfo();
                if (bookInfo != null) {
                    boolean isPublish = false;
                    ExitDialogAbConfig isPublishConfig = AbConfigManager.getABValue("exit_dialog_v390", new ExitDialogAbConfig(false, false, 3));
                    // The publish-update message needs the flag enabled, a non-blank creation
                    // status and a publish frequency of exactly "1"; anything else, such as
                    // frequency "2" or null, takes the shelf-count message.
                    if (isPublishConfig.isEnabled()) {
                        String creationStatus = bookInfo.creationStatus;
                        String publishFrequency = bookInfo.publishFrequency;
                        if (!ContextUtils.isBlank(creationStatus) && "1".equals(publishFrequency)) {
                            isPublish = true;
                        }
                    }
                    if (isPublish) {
                        long milli = 0L;
                        // Last publish time is parsed as a long; a null or non-numeric value
                        // leaves milli at 0.
                        Long lastPublishTime = bookInfo.lastPublishTime != null ? StringsKt.toLongOrNull(bookInfo.lastPublishTime) : null;
                        if (lastPublishTime != null) {
                            milli = lastPublishTime.longValue();
                        }
                        // Because isPublish requires publishFrequency "1", this parse yields 1
                        // here; the 0 fallback covers only a failed parse.
                        Integer frequency = StringsKt.toIntOrNull(bookInfo.publishFrequency);
                        String publishTimeText = ContextUtils.formatTime(milli, frequency != null ? frequency.intValue() : 0);
                        message = BaseApplication.getContext().getString(R.string.exit_dialog_msg_new_publish, (Object[]) new CharSequence[]{publishTimeText});
                    } else {
                        Context context = BaseApplication.getContext();
                        String shelfCntHistory = bookInfo.shelfCntHistory;
                        // Count formatting switches on only when both the ID identity config and
                        // the id_number_format server flag are enabled.
                        boolean idEnabled = IdentityManager.getConfig().isEnabled(IdentityType.ID)
                                && AbConfigManager.getServerABValue("id_number_format", new ServerAbConfig(false, 1)).isEnabled();
                        message = context.getString(R.string.exit_dialog_msg_new, (CharSequence[]) new String[]{ContextUtils.formatCount(shelfCntHistory, idEnabled)});
                    }
                }
            }
        }
        if (message == null) {
            message = BaseApplication.getContext().getString(R.string.exit_dialog_msg);
        }

        DialogBuilder dialog = new DialogBuilder(helper.readerContext.context);
        dialog.setTitle(title);
        dialog.message = message;
        dialog.cancelable = false;
        ReaderClient client = helper.readerContext.client;
        // Dark styling is used only when the client and its settings exist and the theme value
        // equals 5.
        dialog.isDarkTheme = client != null && client.settings != null && client.settings.getTheme() == 5;
        dialog.setPositiveButton(R.string.exit_dialog_positive_new, new ShelfConfirmListener(helper, stayTime, exitCallback));
        dialog.setNegativeButton(R.string.exit_dialog_negative, new ShelfCancelListener(helper, stayTime, exitCallback));
        dialog.show();

        helper.dialogShown = true;

        PrefsOwner owner = helper.prefsOwner;
        if (owner != null) {
            owner.preferences.edit().putInt("key_show_exit_recommend_count", ++helper.showRecommendCount).apply();
        }
        // Stored under a per-book key that getAddBookShelfTime reads back; for bookId "42" the key
        // is add_bookshelf_time_42.
        helper.prefs.edit().putLong("add_bookshelf_time_" + helper.bookId, System.currentTimeMillis()).apply();

        String bookId = helper.bookId;
        EventLogParams params = new EventLogParams();
        params.put("popup_type", "reader_add_bookshelf_guide");
        params.put("book_stay_time", stayTime);
        if (bookId != null) {
            params.put("book_id", bookId);
        }
        EventReporter.report("popup_show", params);
    }


    /**
     * Only stores state and builds the receiver; registering it and requesting recommendations
     * wait for onCreate.
     */
    public ExitRecommendHelper(String bookId, ReaderContext readerContext) {
        super();
        this.bookId = bookId;
        this.readerContext = readerContext;
        this.bookList = new ArrayList<>();
        ReaderClient client = readerContext.client;
        // Resolved here and again in onCreate, so the value reflects the client settings at
        // whichever of the two ran last.
        this.prefsOwner = client == null ? null : client.settings instanceof ReaderPrefsOwner ? (ReaderPrefsOwner) client.settings : null;
        this.recommendType = ExitRecommendType.Normal;
        this.profileReceiver = new AbsBroadcastReceiver() {
            @Override
            public void onReceiveAction(Context context, Intent intent, String action) {
                // On a profile update the list is emptied and refetched; when recommendType is
                // Normal, requestExitBookList returns at once and the list just stays empty.
                if ("action_user_profile_update".equals(action)) {
                    bookList.clear();
                    requestExitBookList();
                }
            }
        };
        this.prefs = ContextUtils.getPrivatePrefs(BaseApplication.getContext(), "book_exit_helper");
    }

    @Override
    public void onCreate() {
        ReaderClient client = readerContext.client;
        prefsOwner = client == null ? null : client.settings instanceof ReaderPrefsOwner ? (ReaderPrefsOwner) client.settings : null;
        AddShelfPopConfig config = AbConfigManager.getABValue("exit_reader_addbookshelf_v305", AddShelfPopConfig.DEFAULT);
        Logger2.i(Logger2.DEFAULT_TAG, "AddBookShelfPopConfig:" + config, new Object[0]);
        addShelfConfig = config;

        // The recommendation type changes only for mainland, logged-in users; everyone else keeps
        // Normal and sends no request, though the receiver is still registered below.
        if (RegionInfo.getCurrent().isMainland()) {
            if (ReaderTheme.getService(IUg.class).getCurrentSettings().isLogin()) {
                // The profile timestamp is multiplied by 1000 to milliseconds, then both dates are
                // formatted as calendar days in the default time zone and compared as strings.
                long profileTimestamp = AccountManager.getProfile().getTimestamp() * 1000;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // only for users whose profile was created today
                if (dateFormat.format(new Date(profileTimestamp)).equals(dateFormat.format(new Date(System.currentTimeMillis())))) {
                    // Maps the A/B type: 1 gives BookList, 2 BookListAddShelf, 3 BookList2, any
                    // other value Normal; for example type 0 keeps Normal and skips the request.
                    int type = AbConfigManager.getABValue("exit_reader_recommend_v250", new ExitReaderRecommendModel()).getType();
                    ExitRecommendType newType;
                    if (type == 1) {
                        newType = ExitRecommendType.BookList;
                    } else if (type == 2) {
                        newType = ExitRecommendType.BookListAddShelf;
                    } else if (type == 3) {
                        newType = ExitRecommendType.BookList2;
                    } else {
                        newType = ExitRecommendType.Normal;
                    }
                    recommendType = newType;
                    // For any non-Normal type a flag is written to reader preferences and the list
                    // is fetched now, so it can be loaded before the user exits.
                    if (newType != ExitRecommendType.Normal) {
                        PrefsOwner owner = prefsOwner;
                        if (owner != null) {
                            owner.preferences.edit().putBoolean("key_is_new_recommend_type_for_v250", true).apply();
                        }
                        requestExitBookList();
                    }
                }
            }
        }
        // Registered on every path through onCreate; onDestroy unregisters it.
        profileReceiver.register("action_user_profile_update");
    }

    @Override
    public void onDestroy() {
        // Disposing stops a pending response from refilling bookList after the plugin is
        // destroyed.
        Disposable disposable = requestDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        profileReceiver.unregister();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onChapterItemChanged(ChapterItem chapterItem, int index) {
    }

    @Override
    public void onPageDataLoaded(PageData pageData, List<PageData> pageDataList, boolean isFirstPage) {
        // Page data is handed to ContextUtils; this plugin keeps no page state of its own.
        ContextUtils.handlePageData(pageData, pageDataList);
    }

    @Override
    public void onSegmentChanged(ReaderSegment segment) {
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean interceptLoad(RequestArgs args, InterceptCache interceptCache, boolean enabled) {
        // Arguments are handed to ContextUtils and false is always returned.
        ContextUtils.handleArgs(args, interceptCache);
        return false;
    }

    /**
     * Fetches recommended books for this book from the common plan request with plan source
     * popup_when_quit_reader. Work runs on the io scheduler and the result arrives on the main
     * thread, where bookList is changed.
     */
    public void requestExitBookList() {
        if (this.recommendType == ExitRecommendType.Normal) {
            return;
        }
        Disposable disposable = this.requestDisposable;
        // Keeps one request in flight: a still-active earlier one is disposed so its result cannot
        // overwrite the newer one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            Logger2.e("ExitRecommendManager", "dispose old request and get new ExitRecommendBookList");
        }

        GetCommonPlanRequest request = new GetCommonPlanRequest();
        request.bookId = this.bookId;
        request.planSource = "popup_when_quit_reader";

        this.requestDisposable = ContextUtils.requestCommonPlan(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetCommonPlanResponse>() {
                    @Override
                    public void accept(GetCommonPlanResponse resp) throws Exception {
                        // The response is checked before the list is touched; RxJava passes an
                        // exception thrown in this consumer to the error consumer, which only logs
                        // it, so bookList keeps its old contents.
                        WindowUtils.checkResponse(resp, false, "data");

                        bookList.clear();
                        List<CellViewData> cells = resp.data.cells;
                        List<BookItemModel> list = new ArrayList<>();
                        // Only the first cell's books are used; entries that are null or have an
                        // empty id are dropped, so four raw books with one bad id leave three,
                        // which still pass the size check in showExitBookListDialog.
                        if (cells.size() > 0) {
                            List<ApiBookInfo> books = cells.get(0).books;
                            if (books != null) {
                                for (ApiBookInfo info : books) {
                                    if (info != null && !TextUtils.isEmpty(info.id)) {
                                        list.add(new BookItemModel(info, null));
                                    }
                                }
                            }
                        }
                        // The clear and the fill both happen in this callback, so afterwards the
                        // list holds exactly this response's valid books.
                        bookList.addAll(list);

                        Logger2.i("ExitRecommendManager", "getExitRecommendBookList success, bookList: " + bookList);
                    }
                }, ExitRecommendHelper$ErrorLogger.INSTANCE);
    }

    public long getAddBookShelfTime() {
        // Returns 0 when the add-to-bookshelf dialog has not been shown for this book.
        return this.prefs.getLong("add_bookshelf_time_" + bookId, 0L);
    }

    /**
     * Shows the recommended-book dialog, or exits at once when fewer than three books are loaded,
     * for example while the request is still pending or after it returned two books. Besides that
     * early exit, only the dismiss listener calls callback.onExit.
     */
    public void showExitBookListDialog(final ExitCallback callback) {
        if (bookList.size() < 3) {
            callback.onExit();
            Logger2.e("ExitRecommendManager", "cannot showExitBookListDialog, bookList count is: " + bookList.size());
            return;
        }
        Logger2.i("ExitRecommendManager", "showExitBookListDialog");

        final ExitBookListDialog dialog = new ExitBookListDialog(readerContext.context);
        ExitBookListAdapter adapter = dialog.adapter;
        // When the dialog has an adapter, its data is replaced with the current bookList and
        // refreshed.
        if (adapter != null) {
            adapter.dataList.clear();
            adapter.dataList.addAll(bookList);
            adapter.notifyDataSetChanged();
        }
        // Close and continue only dismiss the dialog and report the click; neither calls callback
        // directly.
        dialog.closeListener = new ExitBookListDialog.OnCloseListener() {
            @Override
            public void onClose() {
                dialog.dismiss();

                String bookId = ExitRecommendHelper.this.bookId;
                ReaderClient client = readerContext.client;
                ReaderBookInfo bookInfo;
                PageData pageData;
                String groupId = null;
                // group_id is the current chapter's group id, or null when the client, its book
                // info or the current chapter is missing; the same lookup repeats in each listener
                // and for the show event.
                if (client != null && (bookInfo = client.bookInfo) != null && (pageData = bookInfo.getCurrentChapter()) != null) {
                    groupId = pageData.groupId;
                }
                EventLogParams params = new EventLogParams();
                params.put("popup_type", "new_user_retain");
                params.put("book_id", bookId);
                params.put("group_id", groupId);
                params.put("clicked_content", "close");
                EventReporter.report("popup_click", params);
            }
        };
        dialog.continueListener = new ExitBookListDialog.OnContinueListener() {
            @Override
            public void onContinue() {
                dialog.dismiss();

                String bookId = ExitRecommendHelper.this.bookId;
                ReaderClient client = readerContext.client;
                ReaderBookInfo bookInfo;
                PageData pageData;
                String groupId = null;
                if (client != null && (bookInfo = client.bookInfo) != null && (pageData = bookInfo.getCurrentChapter()) != null) {
                    groupId = pageData.groupId;
                }
                EventLogParams params = new EventLogParams();
                params.put("popup_type", "new_user_retain");
                params.put("book_id", bookId);
                params.put("group_id", groupId);
                params.put("clicked_content", "continue");
                EventReporter.report("popup_click", params);
            }
        };
        // The one listener that calls callback.onExit; it reports clicked_content close, like the
        // close button.
        dialog.dismissListener = new ExitBookListDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                dialog.dismiss();
                callback.onExit();

                String bookId = ExitRecommendHelper.this.bookId;
                ReaderClient client = readerContext.client;
                ReaderBookInfo bookInfo;
                PageData pageData;
                String groupId = null;
                if (client != null && (bookInfo = client.bookInfo) != null && (pageData = bookInfo.getCurrentChapter()) != null) {
                    groupId = pageData.groupId;
                }
                EventLogParams params = new EventLogParams();
                params.put("popup_type", "new_user_retain");
                params.put("book_id", bookId);
                params.put("group_id", groupId);
                params.put("clicked_content", "close");
                EventReporter.report("popup_click", params);
            }
        };
        dialog.bookClickListener = new ExitBookListDialog.OnBookClickListener() {
            @Override
            public void onBookClick(int position, String bookId) {
                // The bookId parameter shadows the field, so both click events carry the clicked
                // book's id rather than the id of the book being read.
                dialog.dismiss();
                ReaderClient client = readerContext.client;
                ReaderBookInfo bookInfo;
                PageData pageData;
                String groupId = null;
                if (client != null && (bookInfo = client.bookInfo) != null && (pageData = bookInfo.getCurrentChapter()) != null) {
                    groupId = pageData.groupId;
                }

                EventLogParams clickParams = new EventLogParams();
                clickParams.put("popup_type", "new_user_retain");
                clickParams.put("book_id", bookId);
                clickParams.put("group_id", groupId);
                clickParams.put("clicked_content", "book");
                EventReporter.report("popup_click", clickParams);

                EventLogParams bookParams = new EventLogParams();
                bookParams.put("module_name", "new_user_retain");
                bookParams.put("book_id", bookId);
                // Rank is one-based: position 0 is reported as rank 1.
                bookParams.put("rank", position + 1);
                EventReporter.report("click_book", bookParams);
            }
        };
        dialog.showManager.show(dialog);

        // Same shown-flag and counter updates as the bookshelf dialog, but no per-book show time
        // is stored here.
        this.dialogShown = true;
        PrefsOwner owner = prefsOwner;
        if (owner != null) {
            owner.preferences.edit().putInt("key_show_exit_recommend_count", ++this.showRecommendCount).apply();
        }

        String bookId = this.bookId;
        ReaderClient client = readerContext.client;
        ReaderBookInfo bookInfo;
        PageData pageData;
        String groupId = null;
        if (client != null && (bookInfo = client.bookInfo) != null && (pageData = bookInfo.getCurrentChapter()) != null) {
            groupId = pageData.groupId;
        }
        EventLogParams params = new EventLogParams();
        params.put("popup_type", "new_user_retain");
        params.put("book_id", bookId);
        params.put("group_id", groupId);
        EventReporter.report("popup_show", params);
    }

    @Override
    public void onBookIdChanged(String bookId) {
    }

    @Override
    public ExitHooks getExitHooks() {
        // The plugin serves as its own exit hooks and reader hooks.
        return this;
    }

    @Override
    public ReaderHooks getReaderHooks() {
        return this;
    }

    @Override
    public void onReaderReady() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLayoutChanged() {
    }

    @Override
    public void onThemeChanged() {
    }

    @Override
    public void onReaderClientChanged(ReaderClient readerClient) {
    }

    @Override
    public void onReaderExit() {
    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onPageTurnStart() {
    }

    @Override
    public int getOrder() {
        return 1;
    }

    /**
     * Lets the reader finish exiting; showExitBookListDialog calls it when the list is too short
     * or the dialog is dismissed, and the bookshelf dialog hands it to both of its button
     * listeners.
     */
    public interface ExitCallback {
        void onExit();
    }
}
