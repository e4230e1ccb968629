/*
 * Adds views to pages as they are shown: a chapter question on a chapter's last page, a native ad
 * slot before a chapter or in its middle, and the first-read guide over the activity's content. A
 * page holds one extra view; the question is attached first, so it takes the last page before any
 * ad can. Ads load asynchronously, are attached only if the page is still free when they arrive,
 * and are released when the activity is destroyed. The interceptor never consumes an event.
 */
package com.fenrivel.novel.reader.interceptor;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator;
import com.fenrivel.novel.advert.chapterbeforead.impl.widget.ChapterBeforeAdLayout;
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;
import com.fenrivel.novel.reader.chapterad.ChapterAdLayout;

import com.fenrivel.novel.reader.guide.ReaderGuideViewBase;
import com.fenrivel.novel.reader.guide.ReaderGuideViewNormal;
import com.fenrivel.novel.reader.providers.AccountManager;
import com.fenrivel.novel.reader.providers.ReaderApi;
import com.fenrivel.novel.reader.questionnaire.QuestionnaireManager;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.event.ReaderEvent;
import core.engine.reader.lib.model.PageData;
import e.books.reading.apps.R;
import lib.novel.app.reader.chapterquestion.ChapterQuestionLine;
import platform.common.base.util.lifecycle.SimpleActivityLifecycleCallbacks;
import shared.app.novel.ad.common.model.AdSlot;
import shared.app.novel.ad.id.AdIdResult;

/**
 * What the reader lays over and under the text: the first-read guide over the first page shown,
 * a chapter's question under its last page, and the ad slots before and in a chapter.
 */
public final class ReaderLayoutInterceptor implements ReaderClient.Interceptor {
    /**
     * Set once the guide is added and never cleared, so this interceptor shows the guide at most
     * once, even after the guide removes itself.
     */
    private ReaderGuideViewBase guideView;
    /**
     * Pages that have already asked for an ad; its keys are held weakly, so pages let go elsewhere
     * drop out of the set.
     */
    private final java.util.Set<PageData> requested = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    @Override
    public boolean intercept(ReaderClient client, ReaderEvent event) {
        // Only a page shown in an Activity is handled; every other event passes through untouched.
        if (event.type != ReaderEvent.PAGE_SHOW || !(client.getContext() instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) client.getContext();
        PageData page = event.page;
        // A question is attached only to a chapter's last page that does not have a view yet.
        if (page.isLastOfChapter() && page.extraView == null) {
            ReaderApi.Question question = QuestionnaireManager.instance.getQuestion(page.getChapterId());
            if (question != null) {
                page.extraView = new ChapterQuestionLine(activity, question, client.getReaderConfig().getTextColor());
            }
        }
        // Pages with an error or an attached view get no ad, so a question on the last page keeps
        // the ad off it.
        if (page.error == null && page.extraView == null) {
            // The first page of any chapter whose index is above 1 gets the slot before the text.
            if (page.index == 0 && page.chapter.index > 1) {
                fillAdSlot(activity, client, page, AdSlot.CHAPTER_BEFORE, new ChapterBeforeAdLayout(activity));
            } else if (page.count >= 3 && page.index == page.count / 2) {
                fillAdSlot(activity, client, page, AdSlot.CHAPTER_INSIDE, new ChapterAdLayout(activity));
            }
        }
        // Runs on every page shown; showGuide's own checks keep the guide to one.
        showGuide(activity);
        return false;
    }

    /**
     * An ad slot of a page: before the text of a chapter (not the first one) and in the middle of
     * a chapter of three pages or more. Each page asks once; the slot shows only when a native ad
     * fills it, and no slot is asked for while reading is ad-free.
     */
    private void fillAdSlot(Activity activity, final ReaderClient client, final PageData page, AdSlot slot, final FrameLayout holder) {
        // The page is marked before the ad-free check, so an ad-free page is never asked for again
        // either.
        if (!requested.add(page) || UserPrivilegeDelegator.hasLtOptReaderAdFreePrivilege()) {
            return;
        }
        AdIdResult adId = AdUniqueIdDispatcherDelegator.INSTANCE.getAdId(slot);
        if (adId == null) {
            return;
        }
        final MaxNativeAdLoader loader = new MaxNativeAdLoader(adId.id, activity);
        // Holds the loaded ad so releaseOnDestroy can destroy it along with the loader.
        final MaxAd[] loaded = new MaxAd[1];
        // Registered before the load starts, so the loader is released even if no ad ever arrives.
        releaseOnDestroy(activity, loader, loaded);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                // The page got another view while the ad loaded, or the reader is gone: the ad is
                // destroyed and not shown.
                if (page.extraView != null || client.isDestroyed()) {
                    loader.destroy(ad);
                    return;
                }
                loaded[0] = ad;
                // Index 0 puts the ad view beneath the holder's own children.
                holder.addView(view, 0);
                page.extraView = holder;
                // Only the page shown right now is redrawn; any other page shows its slot the next
                // time it is displayed.
                if (client.getFrameController().getCurrentPageData() == page) {
                    ((com.fenrivel.novel.reader.widget.ReaderViewLayout) activity.findViewById(R.id.reader_view)).getPager().showPage(page);
                }
            }
        });
        loader.loadAd();
    }

    private static void releaseOnDestroy(final Activity activity, final MaxNativeAdLoader loader, final MaxAd[] loaded) {
        // Application-wide callbacks, filtered to this activity and removed on its first
        // destruction.
        activity.getApplication().registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (loaded[0] != null) {
                    loader.destroy(loaded[0]);
                }
                loader.destroy();
            }
        });
    }

    /** The first-read guide, once: until the user has gone through it. */
    private void showGuide(Activity activity) {
        AccountManager settings = AccountManager.instance;
        // The guide is skipped once the settings say it has been shown; this method never writes
        // that flag.
        if (settings.scrollGuideShown || guideView != null) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final ReaderGuideViewBase guide = new ReaderGuideViewNormal(activity);
        // The bottom part of the guide is shown only while the bookshelf guide has not been seen.
        guide.bottomGuideEnabled = !settings.bookshelfGuideShown;
        // Finishing the guide removes its view; guideView stays set, so no second guide follows.
        guide.setListener(() -> content.removeView(guide));
        content.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        guideView = guide;
    }
}
