/*
 * Chooses which ad mediation backend serves the bookshelf and reading-history banners, and routes
 * banner lifecycle calls to two banner objects that are created lazily. Fill calls first resolve
 * the mediation type once, from an A/B config model and a disaster-tolerance setting. They then
 * schedule a task on the shared TaskScheduler executor that creates, initialises and fills the
 * banner for that page. Close calls go through the same executor, edit-mode changes are forwarded
 * directly, and the init methods destroy and clear the current banner so the next fill builds a
 * new one. A separate method keeps a per-day count of bookshelf entries in BookShelfBannerCache.
 */
package com.fenrivel.novel.advert.bookshelfbannerimpl;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenrivel.novel.advert.bookshelfbannerapi.BookShelfBannerDispatcher;
import com.fenrivel.novel.ssconfig.settings.IHubDisasterToleranceConfigV430;

import kotlin.jvm.internal.Intrinsics;

import app.core.base.task.TaskConfig;
import app.core.base.task.TaskScheduler;
import app.core.base.task.model.NamedTask;
import lib.novel.base.util.AppLogger;
import app.core.business.ad.mediation.MediationType;
import app.core.business.ad.banner.BookShelfBannerCache;
import app.core.business.ad.banner.DailyEnterRecord;
import app.core.business.ad.banner.DefaultHistoryBanner;
import app.core.business.ad.banner.DefaultShelfBanner;
import app.core.business.ad.banner.HubHistoryBanner;
import app.core.business.ad.banner.HubShelfBanner;
import app.core.business.ad.banner.ShelfBanner;
import lib.novel.biz.config.ABTestManager;
import app.core.business.settings.model.BookShelfBannerAdModel;
import shared.novel.business.settings.model.HubDisasterToleranceSetting;

import java.util.Collection;

/**
 * Holds one banner per page; each field stays null until a fill task creates it, and goes back to
 * null after the matching init method destroys it.
 */
public final class BannerShelfDispatcherImpl implements BookShelfBannerDispatcher {
    /**
     * Left null until checkMediationType resolves it; once it is set, checkMediationType does
     * nothing more, so the choice holds for the life of this dispatcher unless setMediationType
     * changes it.
     */
    public MediationType mediationType;
    private ShelfBanner bookHistoryBanner;
    private ShelfBanner bookShelfBanner;

    public final ShelfBanner getBookHistoryBanner() {
        return bookHistoryBanner;
    }

    public final ShelfBanner getBookShelfBanner() {
        return bookShelfBanner;
    }

    /**
     * Throws instead of returning null when no type has been resolved yet, which is why both fill
     * methods call checkMediationType before scheduling the tasks that read it.
     */
    public final MediationType getMediationType() {
        MediationType mediationType = this.mediationType;
        if (mediationType != null) {
            return mediationType;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mediationType");
            throw null;
        }
    }

    /**
     * Resolves the type in three stages: read the A/B model, falling back to a default model on
     * any throwable; pick ADMOB or HUB from the force flag and the disaster-tolerance setting;
     * then let configured ad unit ids override that pick.
     */
    private final void checkMediationType() {
        if (this.mediationType == null) {
            BookShelfBannerAdModel model;
            try {
                // The default model passed here is returned when the experiment has no value; the
                // same default is rebuilt in the catch block, so a config failure does not stop
                // banner setup.
                Object value = ABTestManager.getABValue("book_shelf_banner_ad_test", new BookShelfBannerAdModel(null, null, 0, false, false, 31));
                Intrinsics.checkNotNullExpressionValue(value, "{\n                SsConf\u2026rAdModel())\n            }");
                model = (BookShelfBannerAdModel) value;
            } catch (Throwable t) {
                AppLogger.error("BookShelfBannerAdModel", "BookShelfBannerAdModel.getModel: " + 46 + " ", t);
                model = new BookShelfBannerAdModel(null, null, 0, false, false, 31);
            }

            AppLogger.info("book_shelf_banner", "BannerShelfDispatcherImpl.checkMediationType: model=" + model + " ");
            // 1 selects ADMOB, 0 selects HUB
            int typeIndex;
            // Example: forceAdmob true gives index 1 (ADMOB) without reading the tolerance
            // setting; forceAdmob false gives index 0 (HUB) when the setting is enabled and index
            // 1 otherwise.
            if (!model.isForceAdmob()) {
                HubDisasterToleranceSetting setting = (HubDisasterToleranceSetting) ABTestManager.obtainSettings(IHubDisasterToleranceConfigV430.class);
                // Substitutes a locally built setting when the settings lookup returns null, so
                // isEnabled below is never called on null.
                if (setting == null) {
                    setting = new HubDisasterToleranceSetting(false, 1);
                }

                if (setting.isEnabled()) {
                    typeIndex = 0;
                } else {
                    typeIndex = 1;
                }
            } else {
                typeIndex = 1;
            }

            if (typeIndex == 1) {
                this.setMediationType(MediationType.ADMOB);
            } else if (typeIndex == 0) {
                this.setMediationType(MediationType.HUB);
            } else {
                Collection<?> admobList = model.getMediationConfig().getAdmobConfig().getAdUnitIds();
                boolean admobEmpty;
                if (admobList != null && !admobList.isEmpty()) {
                    admobEmpty = false;
                } else {
                    admobEmpty = true;
                }

                if (!admobEmpty) {
                    this.setMediationType(MediationType.ADMOB);
                } else {
                    Collection<?> hubList = model.getMediationConfig().getHubConfig().getAdUnitIds();
                    boolean hubEmpty;
                    if (hubList != null && !hubList.isEmpty()) {
                        hubEmpty = false;
                    } else {
                        hubEmpty = true;
                    }

                    if (!hubEmpty) {
                        this.setMediationType(MediationType.HUB);
                    }
                }
            }

            // A non-empty ad unit list overrides the choice made above
            boolean admobEmpty;
            // Example: with admob ids present, ADMOB wins even if the tolerance setting chose HUB;
            // with only hub ids present, HUB wins even under forceAdmob; with both lists null or
            // empty, the earlier choice is kept.
            Collection<?> admobList = model.getMediationConfig().getAdmobConfig().getAdUnitIds();
            if (admobList != null && !admobList.isEmpty()) {
                admobEmpty = false;
            } else {
                admobEmpty = true;
            }

            if (!admobEmpty) {
                AppLogger.info("book_shelf_banner", "BannerShelfDispatcherImpl.checkMediationType: mediationType is ADMOB ");
                this.setMediationType(MediationType.ADMOB);
            } else {
                boolean hubEmpty;
                Collection<?> hubList = model.getMediationConfig().getHubConfig().getAdUnitIds();
                if (hubList != null && !hubList.isEmpty()) {
                    hubEmpty = false;
                } else {
                    hubEmpty = true;
                }

                if (!hubEmpty) {
                    AppLogger.info("book_shelf_banner", "BannerShelfDispatcherImpl.checkMediationType: mediationType is HUB ");
                    this.setMediationType(MediationType.HUB);
                }
            }

            // The index branch above always assigns a type, so this getter call does not throw
            // here.
            AppLogger.info("book_shelf_banner", "BannerShelfDispatcherImpl.checkMediationType: mediationType=" + this.getMediationType() + " ");
        }

    }

    public final void setBookHistoryBanner(ShelfBanner bookHistoryBanner) {
        this.bookHistoryBanner = bookHistoryBanner;
    }

    public final void setBookShelfBanner(ShelfBanner bookShelfBanner) {
        this.bookShelfBanner = bookShelfBanner;
    }

    /**
     * Forwards only if a bookshelf banner exists; before the first fill or after
     * initBookShelfBanner, the edit-mode change is dropped and is not replayed when a banner is
     * later created.
     */
    @Override
    public void bookShelfEditModeChange(boolean isEdit) {
        ShelfBanner banner = this.bookShelfBanner;
        if (banner != null) {
            banner.onEditModeChange(isEdit);
        }

    }

    /**
     * Same forwarding for the history banner, with the same dropping of changes while no banner
     * exists.
     */
    @Override
    public void historyEditModeChange(boolean isEdit) {
        ShelfBanner banner = this.bookHistoryBanner;
        if (banner != null) {
            banner.onEditModeChange(isEdit);
        }

    }

    /**
     * A non-null value set here makes checkMediationType skip resolution entirely, so the fill
     * methods use this type as given.
     */
    public final void setMediationType(MediationType type) {

        this.mediationType = type;
    }

    /**
     * Only checks the container for null; the real work is tearing down any existing history
     * banner so the next fillBookHistoryBanner creates and inits a fresh one. If onDestroy throws,
     * the error is logged and the field keeps the old banner because the null assignment is
     * skipped.
     */
    @Override
    public void initBookHistoryBanner(ViewGroup businessBannerContainer) {
        Intrinsics.checkNotNullParameter(businessBannerContainer, "businessBannerContainer");

        try {
            AppLogger.info("book_shelf_banner", "BannerShelfDispatcherImpl.initBookHistoryBanner: " + 83 + " ");
            ShelfBanner banner = this.bookHistoryBanner;
            if (banner != null) {
                banner.onDestroy();
            }

            this.bookHistoryBanner = null;
        } catch (Throwable t) {
            AppLogger.error("book_shelf_banner", "BannerShelfDispatcherImpl.initBookHistoryBanner: " + 74 + " ", t);
        }

    }

    /**
     * Same teardown as initBookHistoryBanner, applied to the bookshelf banner field, with the same
     * behaviour when onDestroy throws.
     */
    @Override
    public void initBookShelfBanner(ViewGroup businessBannerContainer) {
        Intrinsics.checkNotNullParameter(businessBannerContainer, "businessBannerContainer");

        try {
            AppLogger.info("book_shelf_banner", "BannerShelfDispatcherImpl.initBookShelfBanner: " + 69 + " ");
            ShelfBanner banner = this.bookShelfBanner;
            if (banner != null) {
                banner.onDestroy();
            }

            this.bookShelfBanner = null;
        } catch (Throwable t) {
            AppLogger.error("book_shelf_banner", "BannerShelfDispatcherImpl.initBookShelfBanner: " + 62 + " ", t);
        }

    }

    /**
     * Counts bookshelf entries per day in BookShelfBannerCache. Example: a stored record for which
     * isToday holds, with count 3, is saved with count 4; a record from an earlier day with count
     * 7 is replaced by one stamped now with count 1; no record at all also starts at 1.
     */
    @Override
    public void incrementalEntryBookShelfPageCount(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppLogger.info("book_shelf_banner", "BannerShelfDispatcherImpl.incrementalEntryBookShelfPageCount: " + 85 + " ");
        AppLogger.info("book_shelf_banner", "BookShelfBannerCache.addDailyEnterBookShelfCount: enter ");
        // ensureInit runs before the read and the saves below, since all of them go through the
        // cache.
        BookShelfBannerCache.ensureInit(context);
        DailyEnterRecord record = BookShelfBannerCache.getDailyEnterRecord(context);
        if (record != null) {
            AppLogger.info("book_shelf_banner", "BookShelfBannerCache.addDailyEnterBookShelfCount: has cache ");
            int count = record.getCount();
            if (BookShelfBannerCache.isToday(record.getTimestamp())) {
                AppLogger.info("book_shelf_banner", "BookShelfBannerCache.addDailyEnterBookShelfCount: isToday ");
                // keeps the stored timestamp, only the count changes
                BookShelfBannerCache.saveDailyEnterRecord(DailyEnterRecord.copy$default(record, 0L, count + 1, 1));
            } else {
                AppLogger.info("book_shelf_banner", "BookShelfBannerCache.addDailyEnterBookShelfCount: no same today ");
                long currentTimeMillis = System.currentTimeMillis();
                BookShelfBannerCache.saveDailyEnterRecord(new DailyEnterRecord(currentTimeMillis, 1));
            }
        } else {
            AppLogger.info("book_shelf_banner", "BookShelfBannerCache.addDailyEnterBookShelfCount: no cache ");
            BookShelfBannerCache.saveDailyEnterRecord(new DailyEnterRecord(System.currentTimeMillis(), 1));
        }
    }

    /**
     * Runs the close on the scheduler executor instead of the caller's thread; the null checks run
     * inside the task, so they see the banner field as it is when the task executes, not when
     * close was called.
     */
    @Override
    public void closeBookHistoryBanner(ViewGroup container, final Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppLogger.warn("book_shelf_banner", "BannerShelfDispatcherImpl.closeBookHistoryBanner: " + 67 + " ");
        TaskConfig config = TaskScheduler.config;
        TaskScheduler scheduler = TaskScheduler.Holder.INSTANCE;
        NamedTask task = new NamedTask<Integer>("closeBookShelfBanner") {
            @Override
            public void runTask() {
                if (BannerShelfDispatcherImpl.this.getBookHistoryBanner() == null) {
                    AppLogger.warn("book_shelf_banner", "BannerShelfDispatcherImpl.closeBookHistoryBanner: bookHistoryBanner is null ");
                } else if (container == null) {
                    AppLogger.warn("book_shelf_banner", "BannerShelfDispatcherImpl.run: container is null ");
                } else {
                    ShelfBanner banner = BannerShelfDispatcherImpl.this.getBookHistoryBanner();
                    if (banner != null) {
                        banner.close(container, context);
                    }
                }

            }
        };
        // Returns as soon as the task is handed to the executor; the close itself happens later.
        scheduler.executor.execute(task);
    }

    /**
     * Mirrors closeBookHistoryBanner for the bookshelf banner, including the deferred null checks
     * and the tolerance of a null container.
     */
    @Override
    public void closeBookShelfBanner(ViewGroup container, final Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppLogger.warn("book_shelf_banner", "BannerShelfDispatcherImpl.closeBookShelfBanner: " + 37 + " ");
        TaskConfig config = TaskScheduler.config;
        TaskScheduler scheduler = TaskScheduler.Holder.INSTANCE;
        NamedTask task = new NamedTask<Integer>("closeBookShelfBanner") {
            @Override
            public void runTask() {
                if (BannerShelfDispatcherImpl.this.getBookShelfBanner() == null) {
                    AppLogger.warn("book_shelf_banner", "BannerShelfDispatcherImpl.closeBookShelfBanner: bookShelfBanner is null ");
                } else if (container == null) {
                    AppLogger.warn("book_shelf_banner", "BannerShelfDispatcherImpl.run: container is null ");
                } else {
                    ShelfBanner banner = BannerShelfDispatcherImpl.this.getBookShelfBanner();
                    if (banner != null) {
                        banner.close(container, context);
                    }
                }

            }
        };
        scheduler.executor.execute(task);
    }

    /**
     * Requires a non-null container, context and callback, then resolves the mediation type
     * synchronously so getMediationType inside the task cannot throw. The task reuses an existing
     * history banner and calls init only on one it has just created, so init runs once per banner
     * object while fill runs on every call.
     */
    @Override
    public void fillBookHistoryBanner(final ViewGroup container, final Activity context, BookShelfBannerDispatcher.BookShelfBannerCallback callback) {
        Intrinsics.checkNotNullParameter(container, "businessBannerContainer");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        AppLogger.info("book_shelf_banner", "BannerShelfDispatcherImpl.fillBookHistoryBanner: 66");
        this.checkMediationType();
        TaskConfig config = TaskScheduler.config;
        TaskScheduler scheduler = TaskScheduler.Holder.INSTANCE;
        NamedTask task = new NamedTask<Integer>("fillBookHistoryBanner") {
            @Override
            public void runTask() {
                if (BannerShelfDispatcherImpl.this.getBookHistoryBanner() == null) {
                    int ordinal = BannerShelfDispatcherImpl.this.getMediationType().ordinal();
                    // Ordinal 1 gets HubHistoryBanner; ordinal 0 and any other ordinal get
                    // DefaultHistoryBanner.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            BannerShelfDispatcherImpl.this.setBookHistoryBanner(new DefaultHistoryBanner());
                        } else {
                            BannerShelfDispatcherImpl.this.setBookHistoryBanner(new HubHistoryBanner());
                        }
                    } else {
                        BannerShelfDispatcherImpl.this.setBookHistoryBanner(new DefaultHistoryBanner());
                    }

                    ShelfBanner createdBanner = BannerShelfDispatcherImpl.this.getBookHistoryBanner();
                    if (createdBanner != null) {
                        createdBanner.init(container, context);
                    }
                }

                // Read again through the getter, so a banner created just above and one left from
                // an earlier fill are filled the same way with the caller's callback.
                ShelfBanner banner = BannerShelfDispatcherImpl.this.getBookHistoryBanner();
                if (banner != null) {
                    banner.fill(container, context, callback);
                }

            }
        };
        scheduler.executor.execute(task);
    }

    /**
     * Same flow as fillBookHistoryBanner, applied to the bookshelf banner field: resolve the type
     * now, then create, init and fill on the executor.
     */
    @Override
    public void fillBookShelfBanner(final ViewGroup container, final Activity context, BookShelfBannerDispatcher.BookShelfBannerCallback callback) {
        Intrinsics.checkNotNullParameter(container, "businessBannerContainer");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        AppLogger.info("book_shelf_banner", "BannerShelfDispatcherImpl.fillBookShelfBanner: 107 ");
        this.checkMediationType();
        TaskConfig config = TaskScheduler.config;
        TaskScheduler scheduler = TaskScheduler.Holder.INSTANCE;
        NamedTask task = new NamedTask<Integer>("fillBookShelfBanner") {
            @Override
            public void runTask() {
                if (BannerShelfDispatcherImpl.this.getBookShelfBanner() == null) {
                    int ordinal = BannerShelfDispatcherImpl.this.getMediationType().ordinal();
                    // Ordinal 1 maps to HubShelfBanner and every other ordinal to
                    // DefaultShelfBanner, matching the history-banner mapping.
                    if (ordinal == 0) {
                        BannerShelfDispatcherImpl.this.setBookShelfBanner(new DefaultShelfBanner());
                    } else if (ordinal == 1) {
                        BannerShelfDispatcherImpl.this.setBookShelfBanner(new HubShelfBanner());
                    } else {
                        BannerShelfDispatcherImpl.this.setBookShelfBanner(new DefaultShelfBanner());
                    }

                    ShelfBanner createdBanner = BannerShelfDispatcherImpl.this.getBookShelfBanner();
                    if (createdBanner != null) {
                        createdBanner.init(container, context);
                    }
                }

                // Reached both after a fresh creation and on later calls, so every fill request
                // reaches the banner even when no new one was built.
                ShelfBanner banner = BannerShelfDispatcherImpl.this.getBookShelfBanner();
                if (banner != null) {
                    banner.fill(container, context, callback);
                }

            }
        };
        scheduler.executor.execute(task);
    }
}
