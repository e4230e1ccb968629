/*
 * Reacts to the reader's events in one switch: chapter changes go to the chapter tracker, every
 * shown page is saved as reading progress, the book's end opens the book end activity, and a
 * chapter error caused by a lock opens the lock sheet. The lock flow is a loop: the sheet's
 * destruction asks for a rewarded ad, a reward unlocks and reopens the chapter, and any failure or
 * unrewarded close posts the sheet again. Progress is written off the main thread, and the unlock
 * result comes back to the main thread before the chapter is reopened. onAttach must run first for
 * the exit ad and the reader context to exist for this session.
 */
package com.fenrivel.novel.reader.interceptor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator;
import com.fenrivel.novel.advert.chapterlockadimpl.dialog.AdDialogFragment;

import com.fenrivel.novel.advert.readerexitadapi.ReaderExitAdDelegator;
import com.fenrivel.novel.reader.providers.AccountManager;
import com.fenrivel.novel.reader.providers.BookInfoProvider;
import com.fenrivel.novel.reader.providers.ChapterLockedException;
import com.fenrivel.novel.reader.providers.ReaderDataProvider;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.state.ReaderStateHolder;
import com.fenrivel.novel.tracker.ReaderChapterTracker;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.event.ReaderEvent;
import core.engine.reader.lib.model.PageData;
import e.books.reading.apps.R;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.novel.base.log.Logger;
import lib.novel.base.util.ToastUtils;
import lib.novel.business.reader.ReaderContext;
import shared.app.biz.book.record.BookProgress;
import shared.app.biz.progress.ProgressManager;
import shared.app.novel.ad.common.model.AdSlot;
import shared.app.novel.ad.id.AdIdResult;

/**
 * What the reader does with the text shown: keeps the reading progress of each page, counts the
 * chapters entered, shows a locked chapter's lock (a rewarded ad unlocks it), and at the end of
 * the book opens the book end page. It also starts the reader's session of the exit ad.
 */
public final class ReaderContentInterceptor implements ReaderClient.Interceptor, ReaderClient.ClientAware {
    /**
     * Started by name through setClassName, so the class is looked up when the intent is resolved,
     * within this app's package.
     */
    public static final String BOOK_END_ACTIVITY = "com.fenrivel.novel.reader.bookend.BookEndActivity";
    /**
     * Tag the lock sheet is added under; showLock checks for it so that only one sheet is shown at
     * a time.
     */
    public static final String LOCK_TAG = "chapter_lock";

    /** A reader session starts: the exit ad's session and the reader's context for its ads. */
    @Override
    public void onAttach(ReaderClient client) {
        // With a context that is not an Activity, neither the exit ad session nor the reader
        // context is set up.
        if (client.getContext() instanceof Activity) {
            ReaderExitAdDelegator.INSTANCE.init(client.getContext());
            ReaderContext.of((Activity) client.getContext(), client);
        }
    }

    @Override
    public boolean intercept(ReaderClient client, ReaderEvent event) {
        // Returns true only for the book's end and for a lock sheet that was opened; every other
        // event returns false.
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
            case ReaderEvent.CHAPTER_ERROR:
                // Only a ChapterLockedException in a FragmentActivity gets the sheet; any other
                // chapter error returns false.
                if (event.page.error instanceof ChapterLockedException && client.getContext() instanceof FragmentActivity) {
                    showLock((FragmentActivity) client.getContext(), client, event.page.getChapterId());
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Records the shown page twice: in the shared ReaderStateHolder, overwritten on every page,
     * and in a BookProgress that is saved in the background.
     */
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
        // The index size is at least 1, so an empty catalog cannot divide the rate by zero.
        int size = Math.max(1, client.getIndexProvider().getSize());
        int position = client.getFrameController().getCurrentChapterIndex();
        // The chapter position plus the fraction of it read, over all chapters; e.g. position 3,
        // page index 1 of 4, size 10 gives (3 + 2/4) / 10 = 0.35. The 1f keeps the division in
        // floating point.
        progress.progressRate = (position + (page.index + 1f) / page.count) / size;
        progress.updateTime = System.currentTimeMillis();
        progress.serialCount = size;
        // Cover, intro and status are filled only when the provider is a BookInfoProvider that has
        // book info; otherwise they stay unset.
        ApiBookInfo info = client.getBookInfoProvider() instanceof BookInfoProvider
                ? ((BookInfoProvider) client.getBookInfoProvider()).getBookInfo() : null;
        progress.name = client.getBookInfoProvider().getBookData().bookName;
        if (info != null) {
            progress.coverUrl = info.thumbUrl;
            progress.intro = info.mAbstract != null ? info.mAbstract : "";
            progress.bookStatus = info.creationStatus;
        }
        // The save runs on the io scheduler, and the page is shown without waiting for it; a
        // failure is only logged.
        Completable.fromAction(() -> ProgressManager.COMPANION.getInstance().saveProgress(progress))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, error -> Logger.e("ReaderContentInterceptor", "save progress failed", error));
    }

    /**
     * A locked chapter shows its lock sheet; its button asks for the chapter's rewarded ad, and
     * only a reward unlocks the chapter. Without an ad the sheet comes back.
     */
    private void showLock(final FragmentActivity activity, final ReaderClient client, final String chapterId) {
        final FragmentManager fragments = activity.getSupportFragmentManager();
        // Already showing, or the activity's state is already saved, where a fragment transaction
        // would throw; in both cases this event shows no sheet.
        if (fragments.findFragmentByTag(LOCK_TAG) != null || fragments.isStateSaved()) {
            return;
        }
        final AdDialogFragment lock = new AdDialogFragment();
        Bundle args = new Bundle();
        args.putInt("readerBgColor", client.getReaderConfig().getBackgroundColor());
        args.putInt("readerTextColor", client.getReaderConfig().getTextColor());
        args.putString("bookId", client.getBookInfoProvider().getBookData().bookId);
        args.putString("chapterId", chapterId);
        lock.setArguments(args);
        // Registered before show and bound to this lock instance only; it removes itself on that
        // sheet's destruction, and false keeps it off child fragments.
        fragments.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
                if (fragment != lock) {
                    return;
                }
                fm.unregisterFragmentLifecycleCallbacks(this);
                // Every destruction of the sheet starts the ad flow, not only a button press; it
                // does not when the activity is finishing or being recreated.
                if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
                    watchToUnlock(activity, client, chapterId);
                }
            }
        }, false);
        lock.show(fragments, LOCK_TAG);
    }

    private void watchToUnlock(final FragmentActivity activity, final ReaderClient client, final String chapterId) {
        // Without an ad id for the lock slot there is nothing to load, so the chapter stays locked
        // at once.
        AdIdResult adId = AdUniqueIdDispatcherDelegator.INSTANCE.getAdId(AdSlot.CHAPTER_LOCK);
        if (adId == null) {
            stayLocked(activity, client, chapterId);
            return;
        }
        final MaxRewardedAd ad = MaxRewardedAd.getInstance(adId.id, activity);
        ad.setListener(new MaxRewardedAdListener() {
            // Set in onUserRewarded and read in onAdHidden: an ad closed without a reward counts
            // as a failure and brings the lock back.
            private boolean rewarded;

            @Override
            public void onAdLoaded(MaxAd loaded) {
                // The ad is shown as soon as it loads, with no further check.
                ad.showAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                stayLocked(activity, client, chapterId);
            }

            @Override
            public void onUserRewarded(MaxAd shown, MaxReward reward) {
                rewarded = true;
            }

            @Override
            public void onAdHidden(MaxAd shown) {
                if (rewarded) {
                    unlock(client, chapterId);
                } else {
                    stayLocked(activity, client, chapterId);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd shown) {
            }

            @Override
            public void onAdClicked(MaxAd shown) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd shown, MaxError error) {
                stayLocked(activity, client, chapterId);
            }
        });
        // Only starts the load; everything after it happens in the listener above.
        ad.loadAd();
    }

    private void stayLocked(FragmentActivity activity, ReaderClient client, String chapterId) {
        // A finishing activity gets neither the toast nor the sheet again.
        if (activity.isFinishing()) {
            return;
        }
        ToastUtils.showToast(R.string.read_ad_load_fail_toast);
        // The sheet that asked for the ad may still be in its destruction: it comes back once it is gone.
        new Handler(Looper.getMainLooper()).post(() -> showLock(activity, client, chapterId));
    }

    /**
     * Requires the client's data provider to be a ReaderDataProvider; the cast fails for any other
     * provider.
     */
    private void unlock(final ReaderClient client, final String chapterId) {
        ((ReaderDataProvider) client.getDataProvider()).unlock(chapterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Drops what the frame controller holds for the chapter, then opens it again
                    // at page 0.
                    client.getFrameController().invalidate(chapterId);
                    client.getFrameController().openChapter(chapterId, 0);
                }, error -> Logger.e("ReaderContentInterceptor", "unlock failed", error));
    }

    private void openBookEnd(ReaderClient client) {
        // No activity, or one that is finishing: the book's end opens nothing, although BOOK_END
        // still returns true.
        if (!(client.getContext() instanceof Activity) || ((Activity) client.getContext()).isFinishing()) {
            return;
        }
        Activity activity = (Activity) client.getContext();
        Intent intent = new Intent().setClassName(activity, BOOK_END_ACTIVITY);
        intent.putExtra("book_id", client.getBookInfoProvider().getBookData().bookId);
        // The book end activity gets the reader's current theme along with the book id.
        intent.putExtra("theme", AccountManager.instance.getTheme());
        activity.startActivity(intent);
    }
}
