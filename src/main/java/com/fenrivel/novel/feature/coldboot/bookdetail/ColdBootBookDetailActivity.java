/*
 * Shows a swipeable cold-boot book detail screen: a ViewPager of book pages, a cover banner bound
 * to it, page dots, and a header with read, bookshelf, search and close controls. onCreate must
 * run first. It inflates the binding, builds the ColdBootDetailViewModel with an
 * ExtrasBookDataService over the intent extras, and wires the adapter and handlers. Most other
 * methods read binding or viewModel and throw an uninitialized-property exception while either is
 * unset. Book ids and books come from BookListData over that service, and the view model's
 * currentIndex picks the page that drives the header.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.coldboot.bookdetail.adapter.ColdBootBookDetailPagePageAdapter;
import com.fenrivel.novel.feature.coldboot.bookdetail.adapter.ColdBootTextChapterContentDecor;
import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ClodBootBookDetailScrollView;
import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ColdBootBookDetailPage;
import com.fenrivel.novel.feature.coldboot.databinding.ActivityColdbootBookDetailBinding;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.fenrivel.novel.pages.base.bookdetail.adapter.RecyclerBookDetailPageBaseAdapter;
import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView;
import com.fenrivel.novel.pages.detail.widget.SlidingPageTransformer;
import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;
import com.fenrivel.novel.pages.referral.floatview.GoldCoinActivity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import shared.novel.app.common.core.cleanup.DetailCache;
import shared.novel.app.common.detail.page.state.PageState;
import shared.novel.app.common.detail.page.view.DetailPageView;
import common.base.business.page.detail.listener.SlidingBookListener;
import shared.novel.app.feature.coldboot.detail.AdapterEventHandler;
import shared.novel.app.feature.coldboot.detail.AlphaUpdateListener;
import shared.novel.app.feature.coldboot.detail.BookClickHandler;
import shared.novel.app.feature.coldboot.detail.BookTitleClickListener;
import shared.novel.app.feature.coldboot.detail.BookshelfClickConsumer;
import shared.novel.app.feature.coldboot.detail.CloseClickListener;
import shared.novel.app.feature.coldboot.detail.HeaderContentClickListener;
import shared.novel.app.feature.coldboot.detail.PageEventHandler;
import shared.novel.app.feature.coldboot.detail.ReadButtonClickHandler;
import shared.novel.app.feature.coldboot.detail.ReadClickConsumer;
import shared.novel.app.feature.coldboot.detail.ScrollEventHandler;
import shared.novel.app.feature.coldboot.detail.SlidingBookHandler;
import shared.novel.app.feature.coldboot.detail.contract.BookDataService;
import shared.novel.app.feature.coldboot.detail.contract.BookListData;
import shared.novel.app.feature.coldboot.detail.contract.PageNavigator;
import shared.novel.app.feature.coldboot.detail.contract.PageView;
import shared.novel.app.feature.coldboot.detail.impl.ExtrasBookDataService;
import shared.novel.app.feature.coldboot.detail.impl.PageTracker;
import shared.novel.app.feature.coldboot.model.ColdBootExtra;
import app.novel.main.service.ReaderTheme;
import shared.novel.app.settings.ExperimentSettings;
import shared.novel.app.settings.model.BookshelfIconConfig;
import shared.novel.base.framework.event.LiveEvent;
import shared.novel.base.framework.transition.ExitAnimation;
import shared.novel.base.util.Logger2;
import shared.novel.base.util.ViewClicks;
import shared.novel.base.util.WindowUtils;
import shared.toolkit.android.common.core.extensions.ContextUtils;
import support.common.CommonUtils;

public final class ColdBootBookDetailActivity extends GoldCoinActivity implements PageNavigator, PageView {

    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreate right after inflation. Accessors throw an uninitialized-property exception
     * while it is null, and getBinding exposes it to other classes.
     */
    public ActivityColdbootBookDetailBinding binding;
    /**
     * Obtained through ViewModelProvider in onCreate, so it outlives configuration changes. It
     * holds currentIndex, per-page state, the book data service and the bookshelf event.
     */
    public ColdBootDetailViewModel viewModel;
    public ColdBootBookDetailPagePageAdapter pageAdapter;
    /**
     * Header drawables and gradient color from the previous updateLayoutBackground call, so the
     * next call can cross-fade from them; null until the first call.
     */
    public Drawable topBackground;
    public Drawable middleBackground;
    public Drawable bottomBackground;
    public int gradientColor;
    /**
     * When true, header text and icons are drawn black, the config title is hidden and the status
     * bar is set light; when false they are white.
     */
    public boolean nightMode;
    /**
     * Last alpha animator started by applyNightMode, cancelled before a new one starts.
     */
    public ValueAnimator animator;
    public final PageTracker pageTracker = new PageTracker();
    public boolean isFirstLoad = true;
    /**
     * Cleared in onCreate when the extras disable the search button for this book count;
     * applyNightMode then leaves that button's icon untouched.
     */
    public boolean showSearchButton = true;
    public boolean canSwipe = true;
    /**
     * Runs on each bookshelf event from the view model and redraws the icon as in-bookshelf,
     * whatever value the event carries.
     */
    public final Observer<LiveEvent<Boolean>> bookObserver = new Observer<LiveEvent<Boolean>>() {
        @Override
        public void onChanged(LiveEvent<Boolean> event) {
            updateBookshelfIcon(true);
        }
    };
    /**
     * Handlers are held as kotlin Lazy values built around this activity, and onCreate reads each
     * one through getValue when attaching it.
     */
    public final Lazy scrollListenerLazy;
    public String cachedTitle;
    public final Lazy pageListenerLazy;
    public final Lazy slidingBookListenerLazy;
    /**
     * Registered on the view pager in onCreate; its callbacks do nothing.
     */
    public final ColdBootBookDetailActivity$mPageChangeListener$1 pageChangeListener;
    public final Lazy adapterListenerLazy;

    public ColdBootBookDetailActivity() {
        this.scrollListenerLazy = CommonUtils.lazy(() -> new ScrollEventHandler(this));
        this.cachedTitle = "";
        this.pageListenerLazy = CommonUtils.lazy(() -> new PageEventHandler(this));
        this.slidingBookListenerLazy = CommonUtils.lazy(() -> new SlidingBookHandler(this));
        this.pageChangeListener = new ColdBootBookDetailActivity$mPageChangeListener$1();
        this.adapterListenerLazy = CommonUtils.lazy(() -> new AdapterEventHandler(this));
    }

    /**
     * Static accessor for other classes: returns the binding, or throws if onCreate has not stored
     * it yet.
     */
    public static final ActivityColdbootBookDetailBinding getBinding(ColdBootBookDetailActivity coldBootBookDetailActivity) {
        ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding = coldBootBookDetailActivity.binding;
        if (activityColdbootBookDetailBinding != null) {
            return activityColdbootBookDetailBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Static entry point that swaps the header background. The header image gets a 300 ms
     * cross-fade from the stored top drawable to the new one, or takes the new one directly on the
     * first call. The new top, middle and fourth drawables and the color i3 then replace the
     * stored values, so the next call fades from them.
     */
    public static final void updateLayoutBackground(ColdBootBookDetailActivity coldBootBookDetailActivity, int i, Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4, int i2, int i3) {
        Drawable drawable5;
        Objects.requireNonNull(coldBootBookDetailActivity);
        Logger2.i("ColdBootBookDetailActivity", "updateLayoutBg is execute");
        Drawable drawable6 = coldBootBookDetailActivity.topBackground;
        if (drawable6 != null) {
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable6, drawable});
            drawable5 = transitionDrawable;
            transitionDrawable.startTransition(300);
        } else {
            drawable5 = drawable;
        }
        Drawable drawable7 = coldBootBookDetailActivity.middleBackground;
        if (drawable7 != null) {
            new TransitionDrawable(new Drawable[]{drawable7, drawable2}).startTransition(300);
        }
        Drawable drawable8 = coldBootBookDetailActivity.bottomBackground;
        if (drawable8 != null) {
            new TransitionDrawable(new Drawable[]{drawable8, drawable4}).startTransition(300);
        }
        new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{BaseApplication.getContext().getResources().getColor(com.ss.android.videoshop.layer.R.color.transparent), coldBootBookDetailActivity.gradientColor}).setGradientType(0);
        new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{BaseApplication.getContext().getResources().getColor(com.ss.android.videoshop.layer.R.color.transparent), i3}).setGradientType(0);
        // Stored only after the transitions are built, so each transition starts from the previous
        // call's drawable.
        coldBootBookDetailActivity.topBackground = drawable;
        coldBootBookDetailActivity.middleBackground = drawable2;
        coldBootBookDetailActivity.bottomBackground = drawable4;
        coldBootBookDetailActivity.gradientColor = i3;
        ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding = coldBootBookDetailActivity.binding;
        if (activityColdbootBookDetailBinding != null) {
            ImageView imageView = activityColdbootBookDetailBinding.ivHeaderBg;
            imageView.setBackground(drawable5);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Returns this activity as its own PageView.
     */
    @Override
    public PageView asPageNavigator() {
        return this;
    }

    /**
     * Returns the current page's chapter list and the outer scroll view to the top. Nested
     * scrolling is stopped for both types, then the list jumps to position 0, and stopScroll halts
     * any fling still running before the outer view scrolls to 0,0 over 400 ms. A missing adapter,
     * page, decor or RecyclerView skips only the list steps.
     */
    public final void resetScrollPosition() {
        ColdBootBookDetailPagePageAdapter coldBootBookDetailPagePageAdapter = this.pageAdapter;
        if (coldBootBookDetailPagePageAdapter != null) {
            ColdBootBookDetailPage page = coldBootBookDetailPagePageAdapter.getCurrentPage();
            if (page != null) {
                ColdBootTextChapterContentDecor coldBootTextChapterContentDecor = page.contentDecor;
                if (coldBootTextChapterContentDecor != null) {
                    RecyclerView recyclerView = coldBootTextChapterContentDecor.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.stopNestedScroll();
                    }
                    RecyclerView recyclerView2 = coldBootTextChapterContentDecor.recyclerView;
                    if (recyclerView2 != null) {
                        // Type 1 is the non-touch nested scroll, which a fling keeps active after
                        // the finger lifts.
                        recyclerView2.stopNestedScroll(1);
                    }
                    RecyclerView recyclerView3 = coldBootTextChapterContentDecor.recyclerView;
                    if (recyclerView3 != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView3.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(0);
                        }
                    }
                    RecyclerView recyclerView4 = coldBootTextChapterContentDecor.recyclerView;
                    if (recyclerView4 != null) {
                        recyclerView4.stopScroll();
                    }
                }
            }
        }
        ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding = this.binding;
        if (activityColdbootBookDetailBinding != null) {
            activityColdbootBookDetailBinding.scrollView.smoothScrollTo(0, 0, 400);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Fixed name for this screen, returned whichever book is shown.
     */
    @Override
    public String getPageName() {
        return "ColdBootActivity";
    }

    /**
     * Refreshes the banner items and rebinds the held pages after the book list changes. Pages are
     * rebound only when the adapter already has pages and the new id count equals its count, so a
     * list that grew or shrank leaves the pages unchanged. Example: with displayPages keys 2, 3
     * and 4 and i = 3, page 3 is bound first, then pages 2 and 4; with i = -1, all three are bound
     * in key order.
     */
    @Override
    public void bindBookList(int i) {
        ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding = this.binding;
        if (activityColdbootBookDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        BaseBindViewPageSlideBannerView baseBindViewPageSlideBannerView;
        BaseBindViewPageSlideBannerView.BannerAdapter adapter;
        if (activityColdbootBookDetailBinding != null && (baseBindViewPageSlideBannerView = activityColdbootBookDetailBinding.slidingBook) != null) {
            adapter = baseBindViewPageSlideBannerView.getAdapter();
        } else {
            adapter = null;
        }
        // The banner receives the full book list on every call, before the count check below.
        adapter.setItems(BookListData.Companion.getBooks(getBookService(), false, 1, null));
        RecyclerBookDetailPageBaseAdapter baseAdapter = this.pageAdapter;
        if (baseAdapter != null) {
            List list = BookListData.Companion.getBookIds(getBookService(), false, 1, null);
            if (baseAdapter.getCount() != 0 && list.size() == baseAdapter.getCount()) {
                baseAdapter.bookIds.clear();
                baseAdapter.bookIds.addAll(list);
                // the requested page is rebound first, the other displayed pages afterwards
                if (i > -1 && baseAdapter.displayPages.indexOfKey(i) >= 0) {
                    // The guard above skips an i of -1 or one without a held page, so only
                    // positions that have a page holder are bound here.
                    String bookId = (String) baseAdapter.bookIds.get(i);
                    Object holder = baseAdapter.displayPages.get(i);
                    baseAdapter.bindPage((RecyclerBookDetailPageBaseAdapter.PageHolder) holder, bookId);
                }
                SparseArray sparseArray = baseAdapter.displayPages;
                int size = sparseArray.size();
                for (int index = 0; index < size; index++) {
                    int keyAt = sparseArray.keyAt(index);
                    RecyclerBookDetailPageBaseAdapter.PageHolder holder = (RecyclerBookDetailPageBaseAdapter.PageHolder) sparseArray.valueAt(index);
                    // Skips the page already bound above, so it is not bound twice.
                    if (keyAt != i) {
                        baseAdapter.bindPage(holder, (String) baseAdapter.bookIds.get(keyAt));
                    }
                }
            }
        }
    }

    /**
     * Finishes with the top-to-bottom exit animation.
     */
    @Override
    public void closeWithAnimation() {
        ExitAnimation.TOP_TO_BOTTOM_OUT.finish(this);
    }

    /**
     * Book list data kept in the view model; throws if onCreate has not created the view model.
     */
    @Override
    public BookListData getPageData() {
        ColdBootDetailViewModel coldBootDetailViewModel = this.viewModel;
        if (coldBootDetailViewModel != null) {
            return coldBootDetailViewModel.bookListData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * Acts only while the button is visible: it is set GONE and given the fade-out, so repeated
     * calls do not restart the animation.
     */
    @Override
    public void hideReadButton() {
        ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding = this.binding;
        if (activityColdbootBookDetailBinding != null) {
            TextView textView = activityColdbootBookDetailBinding.tvReadBtn;
            if (textView.getVisibility() == 0) {
                TextView textView2 = activityColdbootBookDetailBinding.tvReadBtn;
                textView2.setVisibility(8);
                TextView textView3 = activityColdbootBookDetailBinding.tvReadBtn;
                fadeView(this, false, textView3, null, 4);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * True only when the extras exist and mark a first launch; in that case onCreate records the
     * first_launch event.
     */
    @Override
    public boolean isFeatureEnabled() {
        ColdBootExtra extra = getBookService().getExtra();
        return extra != null && extra.firstLaunch;
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Updates one banner item in place. It acts only when the book count matches the banner's item
     * count, so index i points at the same book in both; otherwise nothing changes.
     */
    @Override
    public void onBookListUpdated(int i) {
        List books = BookListData.Companion.getBooks(getBookService(), false, 1, null);
        ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding = this.binding;
        if (activityColdbootBookDetailBinding != null) {
            BaseBindViewPageSlideBannerView baseBindViewPageSlideBannerView = activityColdbootBookDetailBinding.slidingBook;
            BaseBindViewPageSlideBannerView.BannerAdapter adapter = baseBindViewPageSlideBannerView.getAdapter();
            if (adapter != null && books.size() == adapter.getItemCount()) {
                adapter.updateItem(i, books.get(i));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Empty: item changes need no work here.
     */
    @Override
    public void onItemChanged(int i) {
    }

    /**
     * Redraws the bookshelf icon from the current page's state and treats a page without state as
     * not in the bookshelf. The mask 2 makes updateTheme$default use currentIndex as the page
     * index.
     */
    @Override
    public void refreshBookmarkState() {
        ColdBootDetailViewModel coldBootDetailViewModel = this.viewModel;
        if (coldBootDetailViewModel != null) {
            PageState state = coldBootDetailViewModel.getPageState(coldBootDetailViewModel.currentIndex);
            updateTheme$default(this, state != null ? state.inBookshelf : false, 0, 2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * clearAnimation stops any animation still running on the title before the new text is set.
     */
    @Override
    public void setBookName(String str) {
        ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding2 = this.binding;
        if (activityColdbootBookDetailBinding2 != null) {
            TextView textView = activityColdbootBookDetailBinding2.tvBookName;
            if (textView != null) {
                textView.clearAnimation();
                textView.setText(str);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Showing fades the button in only when it was not already visible. Hiding sets it GONE at
     * once, without a fade.
     */
    @Override
    public void setReadButtonVisible(boolean visible) {
        ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding = this.binding;
        if (activityColdbootBookDetailBinding != null) {
            if (visible) {
                TextView textView = activityColdbootBookDetailBinding.tvReadBtn;
                if (textView.getVisibility() != View.VISIBLE) {
                    TextView textView2 = activityColdbootBookDetailBinding.tvReadBtn;
                    textView2.setVisibility(View.VISIBLE);
                    TextView textView3 = activityColdbootBookDetailBinding.tvReadBtn;
                    fadeView(this, true, textView3, null, 4);
                }
            } else {
                TextView textView4 = activityColdbootBookDetailBinding.tvReadBtn;
                textView4.setVisibility(View.GONE);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public AbsActivity asAbsActivity() {
        return this;
    }

    /**
     * Returns the ExtrasBookDataService set in onCreate; throws if the view model or its service
     * is not set yet.
     */
    @Override
    public BookDataService getBookService() {
        ColdBootDetailViewModel coldBootDetailViewModel = this.viewModel;
        if (coldBootDetailViewModel != null) {
            BookDataService bookDataService = coldBootDetailViewModel.bookDataService;
            if (bookDataService != null) {
                return bookDataService;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bookDataService");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * Picks the bookshelf icon from two inputs. inBookshelf chooses between the in-shelf and
     * not-in-shelf resource families, and experiment style 1 or 2 swaps in an alternative from
     * that family, while any other style keeps the default. The tint follows nightMode:
     * half-transparent black or white for books in the shelf, opaque black or white otherwise.
     * Example: inBookshelf true, nightMode false and style 2 give the style-2 in-shelf icon tinted
     * half-transparent white.
     */
    public final void updateBookshelfIcon(boolean inBookshelf) {
        ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding = this.binding;
        if (activityColdbootBookDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (activityColdbootBookDetailBinding != null) {
            int iconStyle = ExperimentSettings.get("bookshelf_icon_replace_v310", new BookshelfIconConfig(0, 1)).getStyle();
            int iconRes = 2131231751;
            int tintColor;
            if (inBookshelf && this.nightMode) {
                if (iconStyle == 1) {
                    iconRes = 2131231752;
                } else if (iconStyle == 2) {
                    iconRes = 2131231753;
                }
                tintColor = Color.parseColor("#7f000000");
            } else if (inBookshelf && !this.nightMode) {
                if (iconStyle == 1) {
                    iconRes = 2131231752;
                } else if (iconStyle == 2) {
                    iconRes = 2131231753;
                }
                tintColor = Color.parseColor("#7fffffff");
            } else {
                iconRes = 2131231754;
                if (!inBookshelf && this.nightMode) {
                    if (iconStyle == 1) {
                        iconRes = 2131231755;
                    } else if (iconStyle == 2) {
                        iconRes = 2131231756;
                    }
                    tintColor = Color.BLACK;
                } else {
                    if (iconStyle == 1) {
                        iconRes = 2131231755;
                    } else if (iconStyle == 2) {
                        iconRes = 2131231756;
                    }
                    tintColor = Color.WHITE;
                }
            }
            Drawable drawable = getResources().getDrawable(iconRes);
            DrawableCompat.setTint(drawable, tintColor);
            activityColdbootBookDetailBinding.ivBookshelf.setImageDrawable(drawable);
        }
    }

    /**
     * Applies nightMode to the header: status bar style, a 300 ms 0–255 animator feeding
     * AlphaUpdateListener, text colors, config title visibility, and the bookshelf, search and
     * close icons. onCreate calls it once, after the search button decision that the
     * showSearchButton check below relies on.
     */
    public final void applyNightMode() {
        ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding = this.binding;
        if (activityColdbootBookDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (activityColdbootBookDetailBinding != null) {
            WindowUtils.setLightStatusBar(this, this.nightMode);
            boolean night = this.nightMode;
            ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding2 = this.binding;
            if (activityColdbootBookDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Cancelling the previous animator keeps an unfinished run from continuing alongside
            // the new one.
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            // Night runs the value from 0 up to 255, day runs it from 255 down to 0.
            ValueAnimator ofInt = ValueAnimator.ofInt(night ? 0 : 255, !night ? 0 : 255);
            ofInt.setDuration(300L);
            ofInt.addUpdateListener(new AlphaUpdateListener(activityColdbootBookDetailBinding2));
            ofInt.start();
            this.animator = ofInt;
            int textColor = Color.WHITE;
            if (night) {
                textColor = Color.BLACK;
            }
            activityColdbootBookDetailBinding2.tvConfigTitle.setTextColor(textColor);
            activityColdbootBookDetailBinding2.tvBookName.setTextColor(textColor);
            if (!night) {
                TextView textView = activityColdbootBookDetailBinding2.tvConfigTitle;
                textView.setVisibility(View.VISIBLE);
            } else {
                TextView textView2 = activityColdbootBookDetailBinding2.tvConfigTitle;
                textView2.setVisibility(View.GONE);
            }
            // Redraws the bookshelf icon so its tint matches the new mode.
            refreshBookmarkState();
            if (this.showSearchButton) {
                ImageView imageView = activityColdbootBookDetailBinding.ivSearchAndTtsBtn;
                // More than one book id selects the multi-book search icon; one id or none selects
                // the single-book icon.
                int searchIconRes = BookListData.Companion.getBookIds(getBookService(), false, 1, null).size() > 1 ? 2131231757 : 2131231765;
                tintImage(imageView, searchIconRes);
            }
            ImageView imageView2 = activityColdbootBookDetailBinding.ivClose;
            tintImage(imageView2, 2131231749);
        }
    }

    /**
     * Sets drawable resource drawableRes on imageView, tinted black in night mode and white
     * otherwise. mutate keeps the tint from reaching other users of the same resource.
     */
    public final void tintImage(ImageView imageView, int drawableRes) {
        int color = this.nightMode ? Color.BLACK : Color.WHITE;
        Drawable mutate = getResources().getDrawable(drawableRes).mutate();
        DrawableCompat.setTint(mutate, color);
        imageView.setImageDrawable(mutate);
    }

    /**
     * 300 ms alpha fade: fadeIn goes from 0 to 1, otherwise from 1 to 0. clearAnimation drops any
     * running fade first, so the new one starts from its own start value.
     */
    public static void fadeView(ColdBootBookDetailActivity coldBootBookDetailActivity, boolean fadeIn, View view, Animation.AnimationListener animationListener, int i) {
        Objects.requireNonNull(coldBootBookDetailActivity);
        float fromAlpha = fadeIn ? 0.0f : 1.0f;
        float toAlpha = fadeIn ? 1.0f : 0.0f;
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(300L);
        alphaAnimation.setAnimationListener(null);
        view.clearAnimation();
        view.startAnimation(alphaAnimation);
    }

    /**
     * Default-argument entry point: when bit 2 of the mask i2 is set, the page index i is replaced
     * by the view model's currentIndex before updateIconsForPage runs. Example:
     * refreshBookmarkState passes 0 with mask 2, so the current page is used.
     */
    public static void updateTheme$default(ColdBootBookDetailActivity coldBootBookDetailActivity, boolean z, int i, int i2) {
        if ((i2 & 2) != 0) {
            ColdBootDetailViewModel coldBootDetailViewModel = coldBootBookDetailActivity.viewModel;
            if (coldBootDetailViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            i = coldBootDetailViewModel.currentIndex;
        }
        coldBootBookDetailActivity.updateIconsForPage(z, i);
    }

    /**
     * Saves the bookshelf flag in the state of page pageIndex. The icon is redrawn only when
     * pageIndex is the current page, so background pages update their state without changing the
     * header. A page with no state is skipped.
     */
    public final void updateIconsForPage(boolean inBookshelf, int pageIndex) {
        ColdBootDetailViewModel coldBootDetailViewModel = this.viewModel;
        if (coldBootDetailViewModel != null) {
            if (pageIndex == coldBootDetailViewModel.currentIndex) {
                updateBookshelfIcon(inBookshelf);
            }
            ColdBootDetailViewModel coldBootDetailViewModel2 = this.viewModel;
            if (coldBootDetailViewModel2 != null) {
                PageState state = coldBootDetailViewModel2.getPageState(pageIndex);
                if (state != null) {
                    state.inBookshelf = inBookshelf;
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * Builds the screen in a fixed order: binding, then view model and data service, then header,
     * pager, banner and listeners, and finally the bookshelf observer.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.setStatusBarTranslucent(this, false);
        ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding = (ActivityColdbootBookDetailBinding) DataBindingUtil.inflate(LayoutInflater.from(this), e.books.reading.apps.coldboot.R.layout.activity_coldboot_book_detail, null, false);
        // A missing binding or root leaves nothing to show, so the activity finishes before any
        // field is set.
        if (activityColdbootBookDetailBinding == null || activityColdbootBookDetailBinding.getRoot() == null) {
            finish();
            return;
        }
        // The window feature is requested and the decor view flag set only below API 23.
        if (Build.VERSION.SDK_INT < 23) {
            supportRequestWindowFeature(10);
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(1024);
        }
        this.binding = activityColdbootBookDetailBinding;
        if (activityColdbootBookDetailBinding != null) {
            setContentView(activityColdbootBookDetailBinding.getRoot());
            boolean z = false;
            ViewModel viewModel = new ViewModelProvider(this).get(ColdBootDetailViewModel.class);
            ColdBootDetailViewModel coldBootDetailViewModel = (ColdBootDetailViewModel) viewModel;
            this.viewModel = coldBootDetailViewModel;
            Objects.requireNonNull(coldBootDetailViewModel);
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            // The data service reads the book list and ColdBootExtra from the launch intent's
            // extras, and every later getBookService call returns it.
            ExtrasBookDataService bookDataService = new ExtrasBookDataService(extras);
            coldBootDetailViewModel.bookDataService = bookDataService;
            // Without a ColdBootExtra the activity is finished. With one, the view model records
            // the parent page and registers on the message bus, which onDestroy undoes.
            if (bookDataService.getExtra() == null) {
                finish();
            } else {
                coldBootDetailViewModel.parentPage = ContextUtils.parentPageOf(this);
                BusProvider.register(coldBootDetailViewModel);
            }
            if (isFeatureEnabled()) {
                ReaderTheme readerTheme = ReaderTheme.INSTANCE;
                ReaderTheme.getService(ILuckyCatLiteService.class).getEventRecorder().record(this, "first_launch", true);
            }
            ActivityColdbootBookDetailBinding activityColdbootBookDetailBinding2 = this.binding;
            if (activityColdbootBookDetailBinding2 != null) {
                TextView textView = activityColdbootBookDetailBinding2.tvConfigTitle;
                ColdBootExtra extra = getBookService().getExtra();
                String title;
                // A missing extra or title shows an empty config title.
                if (extra == null || (title = extra.title) == null) {
                    title = "";
                }
                textView.setText(title);
                // The bottom backdrop gradient runs from transparent at the top to a resource
                // color at the bottom.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, getResources().getColor(2131099853)});
                gradientDrawable.setGradientType(0);
                View view = activityColdbootBookDetailBinding2.bottomBg;
                view.setBackground(gradientDrawable);
                // z is true when there is more than one book; the extras' multi-book or
                // single-book flag then decides whether the search button is hidden.
                if (BookListData.Companion.getBookIds(getBookService(), false, 1, null).size() > 1) {
                    z = true;
                }
                if (z) {
                    ColdBootExtra extra2 = getBookService().getExtra();
                    if (extra2 != null && !extra2.multiBookButtonEnabled) {
                        ImageView imageView = activityColdbootBookDetailBinding2.ivSearchAndTtsBtn;
                        imageView.setVisibility(8);
                        this.showSearchButton = false;
                    }
                } else {
                    ColdBootExtra extra3 = getBookService().getExtra();
                    if (extra3 != null && !extra3.singleBookButtonEnabled) {
                        ImageView imageView2 = activityColdbootBookDetailBinding2.ivSearchAndTtsBtn;
                        imageView2.setVisibility(8);
                        this.showSearchButton = false;
                    }
                }
                // Runs after showSearchButton is settled, so the search icon is tinted only when
                // it is shown.
                applyNightMode();
                ViewGroup viewGroup = activityColdbootBookDetailBinding2.layoutHeader;
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                // The header height is the status bar height plus 50 dp in pixels; for example, a
                // 72 px status bar at density 3 gives 72 + 150 = 222 px.
                layoutParams.height = WindowUtils.getStatusBarHeight(this) + ContextUtils.dp2px(this, 50.0f);
                // The adapter receives the page listener, the adapter listener and the parent page
                // from the intent extras before it is attached to the pager.
                ColdBootBookDetailPagePageAdapter coldBootBookDetailPagePageAdapter = new ColdBootBookDetailPagePageAdapter(this);
                DetailPageView.PageListener pageListener = (DetailPageView.PageListener) this.pageListenerLazy.getValue();
                coldBootBookDetailPagePageAdapter.pageListener = pageListener;
                coldBootBookDetailPagePageAdapter.parentPage = ContextUtils.parentPageFromExtras(getIntent().getExtras());
                RecyclerBookDetailPageBaseAdapter.AdapterListener adapterListener = (RecyclerBookDetailPageBaseAdapter.AdapterListener) this.adapterListenerLazy.getValue();
                coldBootBookDetailPagePageAdapter.adapterListener = adapterListener;
                // Pages use SlidingPageTransformer, and up to two pages on each side of the
                // current one stay attached.
                activityColdbootBookDetailBinding2.slidingViewPager.setPageTransformer(false, new SlidingPageTransformer());
                ViewPager viewPager = activityColdbootBookDetailBinding2.slidingViewPager;
                viewPager.setOffscreenPageLimit(2);
                ViewPager viewPager2 = activityColdbootBookDetailBinding2.slidingViewPager;
                viewPager2.setAdapter(coldBootBookDetailPagePageAdapter);
                // Ids are loaded after setAdapter, and any pages already held are rebound to their
                // ids before notifyDataSetChanged.
                List bookIds = BookListData.Companion.getBookIds(getBookService(), false, 1, null);
                coldBootBookDetailPagePageAdapter.bookIds.clear();
                coldBootBookDetailPagePageAdapter.bookIds.addAll(bookIds);
                if (coldBootBookDetailPagePageAdapter.displayPages.size() != 0) {
                    SparseArray<RecyclerBookDetailPageBaseAdapter.PageHolder<ColdBootBookDetailPage>> displayPages = coldBootBookDetailPagePageAdapter.displayPages;
                    int pageCount = displayPages.size();
                    for (int i3 = 0; i3 < pageCount; i3++) {
                        int keyAt = displayPages.keyAt(i3);
                        coldBootBookDetailPagePageAdapter.bindPage(displayPages.valueAt(i3), coldBootBookDetailPagePageAdapter.bookIds.get(keyAt));
                    }
                }
                coldBootBookDetailPagePageAdapter.notifyDataSetChanged();
                // Stored only after setup, so resetScrollPosition and bindBookList find no adapter
                // until then.
                this.pageAdapter = coldBootBookDetailPagePageAdapter;
                activityColdbootBookDetailBinding2.slidingViewPager.addOnPageChangeListener(this.pageChangeListener);
                // The dots appear only when there is at least one book, set to the book count and
                // the current index.
                int size = BookListData.Companion.getBookIds(getBookService(), false, 1, null).size();
                if (size > 0) {
                    HorizontalScrollView horizontalScrollView = activityColdbootBookDetailBinding2.slidingPageDot;
                    horizontalScrollView.setVisibility(0);
                    SlidingPageDot slidingPageDot = activityColdbootBookDetailBinding2.slidingPageDot;
                    ColdBootDetailViewModel dotViewModel = this.viewModel;
                    if (dotViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    slidingPageDot.setup(size, dotViewModel.currentIndex);
                }
                List books = BookListData.Companion.getBooks(getBookService(), false, 1, null);
                BaseBindViewPageSlideBannerView baseBindViewPageSlideBannerView = activityColdbootBookDetailBinding2.slidingBook;
                baseBindViewPageSlideBannerView.setSlidingBookListener((SlidingBookListener) this.slidingBookListenerLazy.getValue());
                baseBindViewPageSlideBannerView.bindViewPager(activityColdbootBookDetailBinding2.slidingViewPager);
                ColdBootDetailViewModel indexViewModel = this.viewModel;
                if (indexViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                int i = indexViewModel.currentIndex;
                BaseBindViewPageSlideBannerView baseBindViewPageSlideBannerView2 = activityColdbootBookDetailBinding2.slidingBook;
                baseBindViewPageSlideBannerView2.getAdapter().setData(books, i);
                // The banner follows the pager, and both start at currentIndex; setCurrentItem
                // without smooth scroll avoids animating over from page 0.
                activityColdbootBookDetailBinding2.slidingViewPager.setCurrentItem(i, false);
                activityColdbootBookDetailBinding2.headerContent.setOnClickListener(new HeaderContentClickListener(this));
                // Read, bookshelf and search clicks pass through throttleFirst of 500 ms, so only
                // the first click in each 500 ms window reaches its consumer.
                Observable readClicks = ViewClicks.clicks(activityColdbootBookDetailBinding2.tvReadBtn);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                readClicks.throttleFirst(500L, unit).subscribe(new ReadClickConsumer(this));
                activityColdbootBookDetailBinding2.scrollView.setScrollEventListener((ClodBootBookDetailScrollView.ScrollEventListener) this.scrollListenerLazy.getValue());
                activityColdbootBookDetailBinding2.layoutHeader.setOnClickListener(BookClickHandler.INSTANCE);
                activityColdbootBookDetailBinding2.ivBookshelf.setOnClickListener(ReadButtonClickHandler.INSTANCE);
                ViewClicks.clicks(activityColdbootBookDetailBinding2.ivBookshelf).throttleFirst(500L, unit).subscribe(new BookshelfClickConsumer(this));
                ViewClicks.clicks(activityColdbootBookDetailBinding2.ivSearchAndTtsBtn).throttleFirst(500L, unit).subscribe(new BookTitleClickListener(this));
                activityColdbootBookDetailBinding2.ivClose.setOnClickListener(new CloseClickListener(this));
                ColdBootDetailViewModel coldBootDetailViewModel2 = this.viewModel;
                if (coldBootDetailViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                Observer<LiveEvent<Boolean>> observer = this.bookObserver;
                // Observed with this activity as lifecycle owner, so events arrive only while it
                // is active and stop after it is destroyed.
                coldBootDetailViewModel2.bookshelfEvent.observe(this, observer);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Releases every page view still held by the adapter, then unregisters the view model and
     * clears the shared DetailCache. If onCreate finished before the view model was created, only
     * the cache is cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RecyclerBookDetailPageBaseAdapter baseAdapter = this.pageAdapter;
        if (baseAdapter != null) {
            SparseArray sparseArray = baseAdapter.displayPages;
            int size = sparseArray.size();
            for (int i = 0; i < size; i++) {
                sparseArray.keyAt(i);
                DetailPageView pageView = ((RecyclerBookDetailPageBaseAdapter.PageHolder) sparseArray.valueAt(i)).pageView;
                if (pageView != null) {
                    pageView.release();
                }
            }
        }
        ColdBootDetailViewModel coldBootDetailViewModel = this.viewModel;
        if (coldBootDetailViewModel != null) {
            BusProvider.unregister(coldBootDetailViewModel);
            DetailCache.clear();
            return;
        }
        DetailCache.clear();
    }
}
