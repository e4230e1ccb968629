package com.fenrivel.novel.reader.interceptor;

import android.app.Activity;
import android.content.Intent;

import com.fenrivel.novel.reader.providers.AccountManager;
import com.fenrivel.novel.reader.providers.BookInfoProvider;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.state.ReaderStateHolder;
import com.fenrivel.novel.tracker.ReaderChapterTracker;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.event.ReaderEvent;
import core.engine.reader.lib.model.PageData;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import lib.novel.base.log.Logger;
import shared.app.biz.book.record.BookProgress;
import shared.app.biz.progress.ProgressManager;

/**
 * What the reader does with the text shown: keeps the reading progress of each page, counts the
 * chapters entered, and at the end of the book opens the book end page.
 */
public final class ReaderContentInterceptor implements ReaderClient.Interceptor {
    public static final String BOOK_END_ACTIVITY = "com.fenrivel.novel.reader.bookend.BookEndActivity";

    @Override
    public boolean intercept(ReaderClient client, ReaderEvent event) {
        switch (event.type) {
            case ReaderEvent.CHAPTER_CHANGE:
                ReaderChapterTracker.instance.onChapterEnter(event.page.getChapterId());
                return false;
            case ReaderEvent.PAGE_SHOW:
                saveProgress(client, event.page);
                return false;
            case ReaderEvent.BOOK_END:
                openBookEnd(client);
                return true;
            default:
                return false;
        }
    }

    private void saveProgress(ReaderClient client, PageData page) {
        String bookId = client.getBookInfoProvider().getBookData().bookId;
        ReaderStateHolder state = ReaderStateHolder.instance;
        state.bookId = bookId;
        state.chapterId = page.getChapterId();
        state.pageIndex = page.index;
        final BookProgress progress = new BookProgress();
        progress.bookId = bookId;
        progress.chapterId = page.getChapterId();
        progress.chapterIndex = page.chapter.index;
        progress.chapterTitle = page.chapter.chapterName;
        progress.pageIndex = page.index;
        int size = Math.max(1, client.getIndexProvider().getSize());
        int position = client.getFrameController().getCurrentChapterIndex();
        progress.progressRate = (position + (page.index + 1f) / page.count) / size;
        progress.updateTime = System.currentTimeMillis();
        progress.serialCount = size;
        ApiBookInfo info = client.getBookInfoProvider() instanceof BookInfoProvider
                ? ((BookInfoProvider) client.getBookInfoProvider()).getBookInfo() : null;
        progress.name = client.getBookInfoProvider().getBookData().bookName;
        if (info != null) {
            progress.coverUrl = info.thumbUrl;
            progress.intro = info.mAbstract != null ? info.mAbstract : "";
            progress.bookStatus = info.creationStatus;
        }
        Completable.fromAction(() -> ProgressManager.COMPANION.getInstance().saveProgress(progress))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, error -> Logger.e("ReaderContentInterceptor", "save progress failed", error));
    }

    private void openBookEnd(ReaderClient client) {
        if (!(client.getContext() instanceof Activity) || ((Activity) client.getContext()).isFinishing()) {
            return;
        }
        Activity activity = (Activity) client.getContext();
        Intent intent = new Intent().setClassName(activity, BOOK_END_ACTIVITY);
        intent.putExtra("book_id", client.getBookInfoProvider().getBookData().bookId);
        intent.putExtra("theme", AccountManager.instance.getTheme());
        activity.startActivity(intent);
    }
}
