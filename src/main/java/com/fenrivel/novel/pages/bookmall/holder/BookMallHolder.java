/*
 * Base view holder for book-mall feed cards. It wraps each card layout in a FrameLayout, looks up
 * the shared title and "more" views lazily, and binds their text, visibility and click handlers in
 * onBind. The constructor reads the adapter, when it is a BookMallRecyclerClient, to get the tab
 * fragment, tab scene and tab name, and it ties the card to the host mall fragment's page
 * visibility while the card is attached. Click binders build a PageRecorder or EventParams from
 * the cell, the module rank and the bookstore id, open the target, and then send click_book or
 * click_module through the static $default helpers, whose int mask picks which trailing arguments
 * take their defaults. Item exposure is sent by PreDrawExposureListener through reportShowEvent,
 * which also maintains the shared recentBookIds list.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.squareup.wire.internal.Internal;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.pages.bookmall.BookMallRecyclerClient;
import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.BookDislikeReason;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lib.novel.base.event.EventParams;
import app.core.base.event.PageVisibilityHelper;
import lib.novel.base.util.AppLogger;
import lib.novel.base.report.EventReporter;
import com.fenrivel.baselib.report.PageRecorder;
import app.core.novel.bookmall.dedup.store.ReferralDedupStore;
import app.core.novel.bookmall.feed.PostClickReporter;
import lib.novel.biz.pages.bookmall.RefreshReason;
import app.core.novel.bookmall.feed.data.cell.InfiniteCellData;
import app.core.novel.bookmall.feed.data.cell.PostItem;
import app.core.novel.bookmall.feed.data.module.CategoryDataModule;
import app.core.novel.bookmall.feed.data.module.VideoData;
import app.core.novel.bookmall.feed.listener.BookClickListener;
import app.core.novel.bookmall.feed.listener.BookCoverClickListener;
import app.core.novel.bookmall.feed.listener.BookDimAction;
import app.core.novel.bookmall.feed.listener.BookLongClickListener;
import app.core.novel.bookmall.feed.listener.CoverCancelAction;
import app.core.novel.bookmall.feed.listener.CoverRetryAction;
import app.core.novel.bookmall.feed.listener.ModuleExposureListener;
import app.core.novel.bookmall.feed.listener.ResetItemAlphaAction;
import app.core.novel.bookmall.model.book.BookBase;
import shared.core.biz.mall.model.book.BookInfo;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.bookmall.model.cell.BookMallScene;
import app.core.novel.helper.BookReportHelper;
import services.ServiceLocator;
import app.core.novel.settings.ABTestManager;
import app.core.novel.settings.config.ExpandAbConfig;
import app.core.novel.settings.config.HolderConfig;
import app.core.novel.settings.config.TrendingReadAbConfig;
import app.core.novel.settings.model.BaseConfig;
import app.core.novel.stat.BookStatReporter;
import app.core.novel.ui.LayoutInflaterUtils;
import app.core.novel.util.BookMallAnimUtils;
import app.image.load.request.ImageRequestListener;
import app.shared.gen.outline.FieldUtils;
import app.ui.view.ext.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 书城 Feed 流卡片的基类。
 * 统一处理模块曝光、点击上报、"更多"按钮以及卡片的上下内边距。
 * @param T 对应的数据 Cell 类型
 */
public abstract class BookMallHolder<T extends BookMallData> extends AbsRecyclerViewHolder<T> {

    public static final BookMallHolder NO_HOLDER = null;
    public static long lastActionTime;
    /**
     * 最近曝光过且需要过滤的书籍 id，最新的在最前，最多保留 60 个
     */
    public static final List<String> recentBookIds = new ArrayList<>();
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Set by bindMoreAction to report a "slide_arrow" click_module for the bound cell, and by
     * bindCoverClick$default only when the cover URL is null or empty; each call replaces the
     * previous action, so it holds whatever the last of those binders stored.
     */
    public Function0<Unit> retryAction;
    /**
     * Stays Unkown unless the constructor finds a BookMallRecyclerClient adapter on the parent, in
     * which case it is copied from that adapter's tab fragment.
     */
    public TabScene tabScene = TabScene.Unkown;

    /**
     * 标识卡片所在页面当前是否可见
     */
    public boolean isShownInPage;
    /**
     * 页面不可见时置为 false，默认 true
     */
    public boolean isVisibleInFragment = true;
    /**
     * 当前 feed 展示所在板块的 Tab 名称
     */
    public String categoryName = "Novels";
    /**
     * These lookups run on the first getValue instead of in the constructor; findViewById gives
     * null when the layout has no such id, which is why onBind null-checks the title and the more
     * button.
     */
    public final Lazy containerView;
    public final Lazy secondaryView;
    /**
     * 卡片标题
     */
    private final Lazy titleView;
    /**
     * "更多"按钮
     */
    public final Lazy moreButton;

    /**
     * Returns an empty string rather than null when the holder has no tab fragment, for example
     * when the parent's adapter was not a BookMallRecyclerClient.
     */
    public final String getBookstoreId() {
        AbsBookMallTabFragment absBookMallTabFragment = this.tabFragment;
        return absBookMallTabFragment != null ? absBookMallTabFragment.bookStoreId : "";
    }

    /**
     * 所在的 Feed Tab，用于拿到 bookstore_id 等信息
     */
    public AbsBookMallTabFragment tabFragment;
    /**
     * 宿主书城 Fragment
     */
    public AbsBookMallFragment<?> mallFragment;

    /**
     * Adapter found in the constructor; besides the tab fragment it carries dataList and the
     * cached initialPosition that getModuleRank reads and writes.
     */
    public BookMallRecyclerClient recyclerClient;

    /**
     * 模块排名（从 1 开始）。
     * 无限流卡片取列表中无限流头部的位置，并缓存到 client 中。
     */
    public final int getModuleRank() {
        // Ordinary cells rank by adapter position, so position 0 gives rank 1; getAdapterPosition
        // is -1 while the holder is not bound, which gives rank 0.
        if (!(this.currentData instanceof InfiniteCellData)) {
            return getAdapterPosition() + 1;
        }
        // Without the adapter there is no list to scan, so an infinite cell falls back to its own
        // position.
        BookMallRecyclerClient bookMallRecyclerClient = this.recyclerClient;
        if (bookMallRecyclerClient == null) {
            return getAdapterPosition() + 1;
        }
        // 已缓存则直接使用
        int cachedRank = bookMallRecyclerClient.initialPosition;
        if (cachedRank > 0) {
            return cachedRank;
        }
        Iterable iterable = bookMallRecyclerClient.dataList;
        int headerRank = 0;
        if (iterable != null) {
            int index = 0;
            for (Object obj : iterable) {
                int nextIndex = index + 1;
                // The index only goes negative after integer overflow past Integer.MAX_VALUE
                // items; the Kotlin helper then throws instead of producing a wrong rank.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Only the first infinite header counts; headerRank stays at zero until a header is
                // found, and then stays fixed. A header at index 2 gives rank 3.
                if (headerRank <= 0 && (obj instanceof InfiniteHeaderHolder.InfiniteHeaderData)) {
                    headerRank = index + 1;
                }
                index = nextIndex;
            }
        }
        // With no header in the list the infinite cell uses its own adapter position and nothing
        // is cached, so the next call scans again.
        if (headerRank <= 0) {
            return getAdapterPosition() + 1;
        } else {
            bookMallRecyclerClient.initialPosition = headerRank;
            return headerRank;
        }
    }

    /**
     * One-shot flag read by bindCellClick and CellClickListener: when it is set, the next click is
     * reported with click_type "slide" and the flag is cleared, and bindCellClick also skips
     * click_book for that click.
     */
    public boolean pendingSlide;

    /**
     * Spacing in dp: 16 above the card and none below by default; subclasses override these, and
     * applyPaddings turns them into pixels.
     */
    public float getTopPadding() {
        return 16.0f;
    }

    public float getBottomPadding() {
        return 0.0f;
    }

    /**
     * Called by the page visibility listener the constructor sets up.
     */
    public void markHidden() {
        this.isVisibleInFragment = false;
    }

    public void markVisible() {
        this.isVisibleInFragment = true;
    }

    /** Told when the cell's book list changed (a book left or came in). */
    public void onBookListUpdated() {
    }

    @Override
    public boolean isHolderConfigEnabled() {
        // Reads the global HolderConfig switch on every call; nothing is cached in the holder.
        return HolderConfig.Companion.get().isEnabled();
    }

    public final View getMoreButton() {
        return (View) this.moreButton.getValue();
    }

    /**
     * Called from the constructor. The top call sets only the top edge and the bottom call only
     * the bottom edge, so both results stay. Overrides of getTopPadding and getBottomPadding run
     * before any subclass constructor body, so they should not read subclass fields.
     */
    public final void applyPaddings() {
        applyVerticalPadding(getTopPadding(), true);
        applyVerticalPadding(getBottomPadding(), false);
    }

    /**
     * 创建外层 FrameLayout 并把布局填充进去，作为 itemView
     */
    private static FrameLayout createLayout(ViewGroup viewGroup, int i) {
        // The -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the card fills the
        // list's width and takes its content's height; inflating with attach true puts the layout
        // inside the frame, which becomes itemView.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        LayoutInflaterUtils.inflate(viewGroup.getContext(), i, frameLayout, true);
        return frameLayout;
    }

    /**
     * Joins the deduplicated referral book ids into one comma-separated string, but only for
     * REFERRAL_DEDUPLICATION_REFRESH. For ids a and b the builder holds "a,b," and the trailing
     * comma is removed to give "a,b"; any other reason, or an empty id set, returns an empty
     * string.
     */
    public static final String getDeduplicatedIds(RefreshReason refreshReason) {
        StringBuilder sb = new StringBuilder();
        if (refreshReason == RefreshReason.REFERRAL_DEDUPLICATION_REFRESH) {
            ReferralDedupStore store = ReferralDedupStore.INSTANCE;
            Iterator iterator = Internal.copyOf("dedupBookIds", ReferralDedupStore.dedupBookIds).iterator();
            while (iterator.hasNext()) {
                sb.append((String) iterator.next());
                sb.append(",");
            }
        }
        if (!(sb.length() > 0)) {
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
            return sb2;
        }
        sb.deleteCharAt(sb.length() - 1);
        String sb22 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb22, "sb.toString()");
        return sb22;
    }

    /**
     * Converts dp to pixels for one edge and keeps the other edge's current pixels; left and right
     * padding are set to zero on every call.
     */
    public final void applyVerticalPadding(final float dp, boolean isTop) {
        int paddingTop = isTop ? ViewUtils.dp2px(getContext(), dp) : this.itemView.getPaddingTop();
        // The isTop branch writes the dp value to the top edge, while the other branch writes
        // it to the bottom edge.
        int paddingBottom = isTop ? this.itemView.getPaddingBottom() : ViewUtils.dp2px(getContext(), dp);
        this.itemView.setPadding(0, paddingTop, 0, paddingBottom);
    }

    public RecyclerView.OnScrollListener scrollListener;

    /**
     * Keeps at most one listener from this holder on the list: the previous one is removed before
     * the new one is added, because the same holder is rebound to different cells. A null
     * RecyclerView returns early and leaves the old listener attached.
     */
    public final void attachScrollListener(final RecyclerView recyclerView, final BookMallData bookMallData) {
        Intrinsics.checkNotNullParameter(bookMallData, "cell");
        if (recyclerView == null) {
            return;
        }
        RecyclerView.OnScrollListener oldListener = this.scrollListener;
        if (oldListener != null) {
            recyclerView.removeOnScrollListener(oldListener);
        }
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            // Baseline for the slide distance. It moves only when a right_slide is reported, so
            // several short drags add up until together they cross the threshold.
            private int lastScrollX = recyclerView.getScrollX();

            // 停止滚动时，若自上次上报后横向滑动超过四分之一宽度，则上报 right_slide
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only after a fling or drag has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For a list 1080 pixels wide the threshold is 270. If the offset goes from 0
                    // to 300, dx is 300 and right_slide is reported with every optional argument
                    // defaulted (mask 4092), and the baseline becomes 300; scrolling back left
                    // gives a negative dx and reports nothing.
                    int width = recyclerView.getWidth() / 4;
                    int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                    int dx = computeHorizontalScrollOffset - this.lastScrollX;
                    AppLogger.log("BookMallHolder", "onScrollStateChanged: target = " + width + " dx = " + dx);
                    if (dx >= width) {
                        BookMallHolder.reportModuleClick$default(BookMallHolder.this, bookMallData, "right_slide", null, null, null, null, null, null, null, null, null, 0, 4092, null);
                        this.lastScrollX = computeHorizontalScrollOffset;
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(listener);
        this.scrollListener = listener;
    }

    @Override
    public void onBind(final T t, int i) {
        Intrinsics.checkNotNullParameter(t, "data");
        // The title comes from the cell name on every bind, so a recycled holder never shows the
        // previous cell's title when the view exists.
        TextView textView = (TextView) this.titleView.getValue();
        if (textView != null) {
            textView.setText(t.getCellName());
        }
        View moreButton2 = getMoreButton();
        if (moreButton2 != null) {
            // VISIBLE (0) only when the cell's operation type is 1, GONE (8) otherwise; the click
            // and report binding below is set up in both cases.
            moreButton2.setVisibility(t.getCellOperationType() == 1 ? 0 : 8);
        }
        // This also replaces retryAction with a slide_arrow report for this cell, even when the
        // layout has no more button.
        bindMoreAction(t.getUrl(), t, getMoreButton(), "more");
        // The module exposure listener is added only while the cell is not yet marked shown;
        // subclasses can turn module exposure off through shouldRecordExposure.
        if (shouldRecordExposure() && !t.isShown()) {
            final String moduleType = getModuleType();
            this.itemView.getViewTreeObserver().addOnPreDrawListener(new ModuleExposureListener(t, this, moduleType));
        }
    }

    /**
     * 是否进行这项模块的曝光上报
     */
    public boolean shouldRecordExposure() {
        return true;
    }

    /**
     * i is the layout resource inflated into the wrapper, and viewGroup is the parent. Tab data is
     * filled in only when the parent is a RecyclerView whose adapter is a BookMallRecyclerClient;
     * otherwise tabFragment, tabScene and categoryName keep their field defaults.
     */
    public BookMallHolder(int i, ViewGroup viewGroup) {
        super(createLayout(viewGroup, i));
        this.containerView = BookMallAnimUtils.lazy(new Function0<View>() {
            public final View invoke() {
                return BookMallHolder.this.itemView.findViewById(2131363135);
            }
        });
        this.secondaryView = BookMallAnimUtils.lazy(new Function0<View>() {
            public final View invoke() {
                return BookMallHolder.this.itemView.findViewById(2131363134);
            }
        });
        this.titleView = BookMallAnimUtils.lazy(new Function0<TextView>() {
            public final TextView invoke() {
                return (TextView) BookMallHolder.this.itemView.findViewById(2131364684);
            }
        });
        this.moreButton = BookMallAnimUtils.lazy(new Function0<View>() {
            public final View invoke() {
                return BookMallHolder.this.itemView.findViewById(2131363390);
            }
        });
        // The field has no initializer, so it is set here: the card counts as shown until the page
        // reports otherwise.
        this.isShownInPage = true;
        BookMallRecyclerClient client = null;
        if (!(viewGroup instanceof RecyclerView)) {
            viewGroup = null;
        }
        RecyclerView recyclerView2 = (RecyclerView) viewGroup;
        RecyclerView.Adapter adapter = recyclerView2 != null ? recyclerView2.getAdapter() : null;
        if (adapter instanceof BookMallRecyclerClient) {
            client = (BookMallRecyclerClient) adapter;
        }
        if (client != null) {
            this.recyclerClient = client;
            AbsBookMallTabFragment absBookMallTabFragment = client.attachFragment;
            this.tabFragment = absBookMallTabFragment;
            this.tabScene = absBookMallTabFragment.getTabScene();
            this.categoryName = absBookMallTabFragment.getTabName();
        }
        applyPaddings();
        Context context = getContext();
        // Visibility tracking is set up only when the context is a MainFragmentActivity that has a
        // book-mall fragment; otherwise mallFragment stays null, and the infinite-feed branch of
        // bindCellClick opens no book.
        if (!(context instanceof MainFragmentActivity)) {
            context = null;
        }
        MainFragmentActivity mainFragmentActivity = (MainFragmentActivity) context;
        if (mainFragmentActivity != null) {
            AbsBookMallFragment<?> bookMallFragment = mainFragmentActivity.getBookMallFragment();
            if (bookMallFragment != null) {
                this.mallFragment = bookMallFragment;
                // Both callbacks keep isVisibleInFragment and isShownInPage equal, and they go
                // through markHidden and markVisible so that subclass overrides of those also run.
                PageVisibilityHelper.VisibilityListener visibilityListener = new PageVisibilityHelper.VisibilityListener() {
                    @Override
                    public void onInvisible() {
                        BookMallHolder.this.markHidden();
                        BookMallHolder.this.isShownInPage = false;
                    }

                    @Override
                    public void onVisible() {
                        BookMallHolder.this.markVisible();
                        BookMallHolder.this.isShownInPage = true;
                    }
                };
                // The listener is held by the fragment only while the card is in the window, so a
                // card the list lets go is not kept; a change of the page's visibility while the
                // card was out of the window is told when it comes back.
                this.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    // The snapshot is taken when the holder is created and refreshed on each
                    // detach, so the first attach compares against the page state at construction
                    // time.
                    public boolean pageVisible = bookMallFragment.pageVisibility.isVisible();

                    @Override
                    public void onViewAttachedToWindow(View view) {
                        bookMallFragment.pageVisibility.dispatcher.listeners.add(visibilityListener);
                        if (this.pageVisible != bookMallFragment.pageVisibility.isVisible()) {
                            if (bookMallFragment.pageVisibility.isVisible()) {
                                visibilityListener.onVisible();
                            } else {
                                visibilityListener.onInvisible();
                            }
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        bookMallFragment.pageVisibility.dispatcher.listeners.remove(visibilityListener);
                        this.pageVisible = bookMallFragment.pageVisibility.isVisible();
                    }
                });
            }
        }
    }

    /**
     * Restores full opacity; setCellClickListener$default passes a ResetItemAlphaAction built from
     * the same view, book, cell and index next to the BookDimAction.
     */
    public void resetItemAlpha(View view, BookInfo bookInfo, T t, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(bookInfo, "data");
        Intrinsics.checkNotNullParameter(t, "cell");
        view.setAlpha(1.0f);
    }

    /**
     * 分类按钮曝光 / 点击事件上报
     */
    public final void reportCategoryButton(final boolean z, final CategoryDataModule categoryDataModule, final int i, final BookMallData bookMallData) {
        Intrinsics.checkNotNullParameter(categoryDataModule, "categoryDataModule");
        // A null cell sends nothing. button_rank is 1-based, so index 0 is sent as 1, and z picks
        // the event: true for the click event, false for the exposure event.
        if (bookMallData != null) {
            final String cellEngName = bookMallData.getCellEngName();
            final String str = categoryDataModule.buttonName;
            final String str2 = categoryDataModule.categoryId;
            final String str3 = categoryDataModule.categoryGroupId;
            final Map I = MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(bookMallData.getChannelGroupId())), new Pair<>("request_id", bookMallData.getRequestId()));
            Intrinsics.checkNotNullParameter(cellEngName, "moduleName");
            Intrinsics.checkNotNullParameter("discover", "tabName");
            Intrinsics.checkNotNullParameter(str, "buttonName");
            Intrinsics.checkNotNullParameter(str2, "categoryId");
            Intrinsics.checkNotNullParameter(str3, "categoryGroupId");
            Intrinsics.checkNotNullParameter(I, "recommendInfo");
            EventParams c3 = new EventParams();
            c3.put("module_name", cellEngName);
            c3.put("tab_name", "discover");
            c3.put("button_name", str);
            c3.put("position", "card");
            c3.put("button_rank", Integer.valueOf(i + 1));
            // A category id of "-1" sends the event without category_id, recommend_info and
            // category_group_id.
            if (!Intrinsics.areEqual("-1", str2)) {
                c3.put("category_id", str2);
                c3.put("recommend_info", I);
                c3.put("category_group_id", str3);
            }
            c3.putOptional("type", null);
            EventReporter.report(z ? "click_category_button" : "show_category_button", c3);
        }
    }

    /**
     * 为"更多"按钮绑定点击与埋点
     */
    public final void bindMoreAction(String str, final BookMallData bookMallData, final View view, final String str2) {
        Intrinsics.checkNotNullParameter(bookMallData, "cell");
        Intrinsics.checkNotNullParameter(str2, "clickTo");
        // The recorder is built at bind time, so module_rank, bookstore_id and category_name are
        // the values from this bind. It goes with the URL that CellClickListener opens, and
        // recordPageInfo lets a subclass add fields before that happens.
        final PageRecorder c3 = new PageRecorder();
        c3.extraInfo.put("tab_name", "discover");
        c3.extraInfo.put("bookstore_id", getBookstoreId());
        c3.extraInfo.put("module_name", bookMallData.getCellEngName());
        c3.extraInfo.put("card_id", bookMallData.getCellId());
        c3.extraInfo.put("module_rank", String.valueOf(getModuleRank()));
        c3.extraInfo.put("page_type", "landing_page");
        c3.addParam("scene", BookMallScene.BOOKMALL.getScene());
        c3.addParam("request_id", bookMallData.getRequestId());
        c3.addParam("module_type", getModuleType());
        c3.addParam("category_name", this.categoryName);
        recordPageInfo(c3);
        // Mask 3580 keeps only clickTo and the click type, so the retry report carries
        // "slide_arrow" and every other optional field takes its default.
        this.retryAction = new Function0<Unit>() {
            public final Unit invoke() {
                BookMallHolder.reportModuleClick$default(BookMallHolder.this, bookMallData, str2, null, null, null, null, null, null, null, "slide_arrow", null, 0, 3580, null);
                return Unit.INSTANCE;
            }
        };
        // With no view nothing becomes clickable, but retryAction above has still been replaced.
        if (view != null) {
            ViewUtils.setClickWithFeedback$default(view, new CellClickListener(str, this, c3, bookMallData, str2), null, 0.0f, 0, new DimAndRefreshAction(view, this), null, 46);
        }
    }

    /**
     * The base returns null, so bindCellClick passes the caller's list to the book page; a
     * subclass that returns a non-empty list takes precedence over the caller's list.
     */
    public List<BookInfo> getCellBookList() {
        return null;
    }

    public void onBindCell(T t) {
        Intrinsics.checkNotNullParameter(t, "cell");
    }

    /**
     * The base handles no dislike: it returns false and never calls onDislikeCallBack.
     */
    public boolean handleDislike(View view, BookInfo bookInfo, BookMallData t, int i, Function1<? super Boolean, Unit> function1) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(bookInfo, "data");
        Intrinsics.checkNotNullParameter(t, "cell");
        Intrinsics.checkNotNullParameter(function1, "onDislikeCallBack");
        return false;
    }

    public final void bindCover(BookCoverView bookCoverView, BookInfo bookInfo, boolean z, boolean z2, ImageRequestListener dVar) {
        Intrinsics.checkNotNullParameter(bookInfo, "data");
        // A null cover view is ignored. The config is tagged "bookmall", z is handed to bind
        // unchanged, and z2 decides whether the extra cover content is shown.
        if (bookCoverView != null) {
            BookCoverView.CoverConfig aVar = new BookCoverView.CoverConfig("bookmall", null, 2);
            aVar.showExtra = z2;
            bookCoverView.bind(bookInfo, aVar, z, dVar);
        }
    }

    public static void bindCoverClick$default(BookMallHolder holder, String str, BookMallData cell, View view, String clickTo, String category, String clickArea, String extraInfo, int mask, Object marker) {
        // Mask bits 0x10, 0x20 and 0x40 make the category name the holder's tab name and make the
        // click area and the extra info null.
        String str2 = (mask & 0x10) != 0 ? holder.categoryName : category;
        String area = (mask & 0x20) != 0 ? null : clickArea;
        String extra = (mask & 0x40) != 0 ? null : extraInfo;
        Objects.requireNonNull(holder);
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(clickTo, "clickTo");
        final PageRecorder c3 = new PageRecorder();
        c3.extraInfo.put("tab_name", "discover");
        c3.extraInfo.put("bookstore_id", holder.getBookstoreId());
        c3.extraInfo.put("module_name", cell.getCellEngName());
        c3.extraInfo.put("card_id", cell.getCellId());
        c3.extraInfo.put("module_rank", String.valueOf(holder.getModuleRank()));
        c3.extraInfo.put("page_type", "landing_page");
        final Map I = MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(cell.getChannelId())), new Pair<>("request_id", cell.getRequestId()));
        // retryAction is replaced only when there is no cover URL; it carries the same cell, click
        // target, category and recommend info as the click listener.
        if (str == null || str.length() == 0) {
            holder.retryAction = new CoverRetryAction(holder, cell, clickTo, str2, str, extra, I);
        }
        if (view != null) {
            ViewUtils.setClickWithFeedback$default(view, new BookCoverClickListener(holder, str, c3, area, cell, clickTo, str2, extra, I), null, 0.0f, 0, new CoverCancelAction(holder, view), null, 46);
        }
    }

    public static void reportBookClick$default(BookMallHolder holder, BookMallData bookMallData, BookInfo bookInfo, int i, String str, CategoryDataModule categoryModule, String clickArea, EventParams params, int mask, Object marker) {
        // category_name is the holder's tab name when bit 0x8 is set and null when it is clear.
        // bindCellClick passes mask 72, which is bits 0x8 and 0x40, so it gets the tab name and a
        // new EventParams.
        String str2 = (mask & 8) != 0 ? holder.categoryName : null;
        CategoryDataModule categoryDataModule = (mask & 0x10) != 0 ? null : categoryModule;
        String area = (mask & 0x20) != 0 ? null : clickArea;
        EventParams eventParams = (mask & 0x40) != 0 ? new EventParams() : params;
        Objects.requireNonNull(holder);
        Intrinsics.checkNotNullParameter(bookMallData, "cell");
        Intrinsics.checkNotNullParameter(bookInfo, "data");
        Intrinsics.checkNotNullParameter(eventParams, "args");
        String str3 = bookInfo.bookId;
        int i2 = bookInfo.genre;
        String cellId = bookMallData.getCellId();
        String bookstoreId = holder.getBookstoreId();
        String cellEngName = bookMallData.getCellEngName();
        int moduleRank = holder.getModuleRank();
        Map I = MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(bookMallData.getChannelId())), new Pair<>("request_id", bookMallData.getRequestId()));
        boolean z = bookInfo.tagShown;
        Intrinsics.checkNotNullParameter("", "status");
        Intrinsics.checkNotNullParameter("", "classification");
        Intrinsics.checkNotNullParameter(eventParams, "args");
        eventParams.put("tab_name", "discover");
        eventParams.put("bookstore_id", bookstoreId);
        eventParams.put("module_name", cellEngName);
        eventParams.put("module_rank", String.valueOf(moduleRank));
        FieldUtils.putStringAndInt(eventParams, "book_id", str3, i2, "genre");
        eventParams.put("category_name", str2);
        eventParams.put("card_id", cellId);
        // Rank is 1-based, so item index 2 is sent as "3", while module_rank comes from
        // getModuleRank and ranks the card, not the book.
        eventParams.put("rank", String.valueOf(i + 1));
        eventParams.put("page_type", "home_page");
        eventParams.put("recommend_info", I);
        eventParams.putOptional("button_name", categoryDataModule != null ? categoryDataModule.buttonName : null);
        eventParams.putOptional("category_id", categoryDataModule != null ? categoryDataModule.categoryId : null);
        eventParams.putOptional("category_group_id", categoryDataModule != null ? categoryDataModule.categoryGroupId : null);
        eventParams.putOptional("click_area", area);
        if (!TextUtils.isEmpty("")) {
            eventParams.put("status", "");
        }
        if (!TextUtils.isEmpty("")) {
            eventParams.put("classification", "");
        }
        eventParams.put("if_tag_show", z ? "1" : "0");
        EventReporter.report("click_book", eventParams);
    }

    /**
     * 上报书籍、分类、帖子或视频的曝光事件
     */
    public void reportShowEvent(BookMallData bookMallData, BookBase bookBase, int i, CategoryDataModule categoryModule, final EventParams eventParams) {
        String str;
        Intrinsics.checkNotNullParameter(bookMallData, "cell");
        Intrinsics.checkNotNullParameter(bookBase, "data");
        Intrinsics.checkNotNullParameter(eventParams, "args");
        String str2 = this.categoryName;
        Map I = MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(bookMallData.getChannelId())), new Pair<>("request_id", bookMallData.getRequestId()));
        // The branch is chosen by the data's runtime type, and a BookBase of any other type sends
        // nothing. Each branch sends one event with a 1-based rank.
        if (bookBase instanceof BookInfo) {
            BookInfo bookInfo = (BookInfo) bookBase;
            String str3 = bookInfo.bookId;
            int i2 = bookInfo.genre;
            String cellId = bookMallData.getCellId();
            String bookstoreId = getBookstoreId();
            String cellEngName = bookMallData.getCellEngName();
            int moduleRank = getModuleRank();
            boolean z = bookInfo.tagShown;
            Intrinsics.checkNotNullParameter("", "status");
            Intrinsics.checkNotNullParameter("", "classification");
            Intrinsics.checkNotNullParameter(eventParams, "args");
            eventParams.put("tab_name", "discover");
            eventParams.put("bookstore_id", bookstoreId);
            eventParams.put("module_name", cellEngName);
            eventParams.put("module_rank", String.valueOf(moduleRank));
            FieldUtils.putStringAndInt(eventParams, "book_id", str3, i2, "genre");
            eventParams.put("category_name", str2);
            eventParams.put("card_id", cellId);
            eventParams.put("rank", String.valueOf(i + 1));
            eventParams.put("page_type", "home_page");
            eventParams.put("recommend_info", I);
            eventParams.putOptional("button_name", categoryModule != null ? categoryModule.buttonName : null);
            eventParams.putOptional("category_id", categoryModule != null ? categoryModule.categoryId : null);
            eventParams.putOptional("category_group_id", categoryModule != null ? categoryModule.categoryGroupId : null);
            if (!TextUtils.isEmpty("")) {
                eventParams.put("status", "");
            }
            if (!TextUtils.isEmpty("")) {
                eventParams.put("classification", "");
            }
            eventParams.put("if_tag_show", z ? "1" : "0");
            EventReporter.report("show_book", eventParams);
            CellViewData cell = bookMallData.getCell();
            // Only cells flagged needRecordFilter feed recentBookIds. A book already in the list
            // is removed first and then put at the front, so each id appears once.
            if (cell != null && cell.needRecordFilter) {
                if (recentBookIds.contains(bookInfo.bookId)) {
                    recentBookIds.remove(bookInfo.bookId);
                }
                if (recentBookIds.size() >= 60) {
                    recentBookIds.remove(0);
                }
                recentBookIds.add(0, bookInfo.bookId);
            }
        } else if (bookBase instanceof CategoryDataModule) {
            CategoryDataModule categoryModule2 = (CategoryDataModule) bookBase;
            String str4 = categoryModule2.buttonName;
            String str5 = categoryModule2.categoryId;
            String str6 = categoryModule2.categoryGroupId;
            EventParams c3 = new EventParams();
            c3.put("rank", String.valueOf(i + 1));
            c3.put("page_type", "home_page");
            // classification is the lower-cased button name, for example "Romance" becomes
            // "romance", and it is left out when the name is null or empty. gid repeats the
            // category id only when that id is non-empty, while category_id is put in every case.
            if (!TextUtils.isEmpty(str4)) {
                if (str4 != null) {
                    str = str4.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase()");
                } else {
                    str = null;
                }
                c3.put("classification", str);
            }
            if (!TextUtils.isEmpty(str5)) {
                c3.put("gid", str5);
            }
            c3.put("category_group_id", str6);
            c3.put("category_id", str5);
            c3.put("recommend_info", I);
            EventReporter.report("show_classification", c3);
        } else if (bookBase instanceof PostItem) {
            PostItem postItem = (PostItem) bookBase;
            String str7 = postItem.postId;
            String str8 = postItem.bookId;
            String cellEngName2 = bookMallData.getCellEngName();
            int i3 = postItem.bookNum;
            EventParams l3 = FieldUtils.createArgs(str7, "postId", "detail", "clickedContent", "post_id", str7, "book_id", str8);
            FieldUtils.putIntAndString(i3, l3, "book_num_real", "tab_name", "discover");
            l3.put("module_name", cellEngName2);
            l3.put("rank", String.valueOf(i + 1));
            l3.put("page_type", "home_page");
            l3.put("recommend_info", I);
            EventReporter.report("impr_post", l3);
        } else if (bookBase instanceof VideoData) {
            String str9 = ((VideoData) bookBase).videoId;
            String cellEngName3 = bookMallData.getCellEngName();
            EventParams c32 = new EventParams();
            Intrinsics.checkNotNullParameter(str9, "videoId");
            Intrinsics.checkNotNullParameter(cellEngName3, "moduleName");
            Intrinsics.checkNotNullParameter(c32, "args");
            c32.put("video_id", str9);
            c32.put("tab_name", "discover");
            c32.put("module_name", cellEngName3);
            c32.put("rank", String.valueOf(i + 1));
            EventReporter.report("show_video", c32);
        }
    }

    /**
     * 通过 PreDrawListener 在 itemView 可见时上报曝光，每条数据只上报一次。
     */
    public final void addPreDrawExposure(RecyclerView.ViewHolder viewHolder, BookBase data, BookMallData bookMallData, int i, CategoryDataModule categoryModule) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(bookMallData, "cell");
        // Data already reported is skipped, so rebinding an item that has been seen adds no
        // listener.
        if (data.reported) {
            return;
        }
        // The pending listener is kept in a view tag. When a recycled view is rebound to other
        // data, the old data's listener is removed first, so at most one listener from this method
        // waits on the view.
        Object tag = viewHolder.itemView.getTag(2131363136);
        if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
            viewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
        }
        PreDrawExposureListener r5 = new PreDrawExposureListener(data, viewHolder, this, bookMallData, i, categoryModule);
        viewHolder.itemView.setTag(2131363136, r5);
        viewHolder.itemView.getViewTreeObserver().addOnPreDrawListener(r5);
    }

    public final void bindCardClick(final PostItem postItem, final BookMallData bookMallData, View view, final String str, final int i) {
        Intrinsics.checkNotNullParameter(postItem, "data");
        Intrinsics.checkNotNullParameter(bookMallData, "cell");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "clickTo");
        // The recorder and the recommend info are taken at bind time. A click opens the post
        // detail with the 1-based rank as a long (index 0 gives 1), then sends click_module with
        // the recommend info kept, because mask 3836 leaves bit 0x100 clear, and finally reports
        // the post click.
        final String str2 = postItem.postId;
        final String str3 = postItem.bookId;
        final String str4 = postItem.postSource;
        final Map I = MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(bookMallData.getChannelId())), new Pair<>("request_id", bookMallData.getRequestId()));
        final PageRecorder c3 = new PageRecorder();
        c3.extraInfo.put("tab_name", "discover");
        c3.extraInfo.put("bookstore_id", getBookstoreId());
        c3.extraInfo.put("module_name", bookMallData.getCellEngName());
        c3.extraInfo.put("card_id", bookMallData.getCellId());
        c3.extraInfo.put("module_rank", String.valueOf(getModuleRank()));
        c3.extraInfo.put("page_type", "discover");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view1) {
                ClickAgent.onClick(view1);
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                BookMallAnimUtils.openPostDetail$default(ServiceLocator.getService(ISocial.class).getPostService(), BookMallHolder.this.getContext(), str2, null, null, str4, i + 1L, "home_page", c3, null, 268, null);
                BookMallHolder.reportModuleClick$default(BookMallHolder.this, bookMallData, str, null, null, null, null, null, null, I, null, null, 0, 3836, null);
                PostClickReporter.report$default(PostClickReporter.INSTANCE, i, str2, str3, bookMallData.getCellEngName(), postItem.bookNum, I, null, 64);
            }
        });
    }

    /**
     * 书籍点击：打开书籍并上报 click_book / click_module
     */
    public void bindCellClick(final View view, final BookInfo bookInfo, final T t, final int i, List<BookInfo> list, final CategoryDataModule categoryModule, Function0<Boolean> function0, Function0<Boolean> function02, final Function0<Unit> function03) {
        BookReportHelper bookReportHelper = BookReportHelper.INSTANCE;
        List<BookInfo> list2;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(bookInfo, "data");
        Intrinsics.checkNotNullParameter(t, "cell");
        Intrinsics.checkNotNullParameter(function0, "interceptClickAction");
        Intrinsics.checkNotNullParameter(function02, "interceptLongClickAction");
        // The book page gets the holder's own cell list when getCellBookList returns a non-empty
        // one, and otherwise the caller's list, which may be null.
        final List<BookInfo> cellBookList = getCellBookList();
        if (cellBookList != null) {
            list2 = !cellBookList.isEmpty() ? cellBookList : null;
            if (list2 == null) {
                list2 = list;
            }
        } else {
            list2 = list;
        }
        String buttonName = categoryModule != null ? categoryModule.buttonName : null;
        final PageRecorder c3 = new PageRecorder();
        c3.addParam("button_name", buttonName);
        c3.extraInfo.put("tab_name", "discover");
        c3.extraInfo.put("detail_type", "page");
        c3.extraInfo.put("book_id", bookInfo.bookId);
        c3.extraInfo.put("genre", Integer.valueOf(bookInfo.genre));
        c3.extraInfo.put("card_id", t.getCellId());
        c3.extraInfo.put("bookstore_id", getBookstoreId());
        c3.extraInfo.put("module_name", t.getCellEngName());
        c3.extraInfo.put("module_rank", String.valueOf(getModuleRank()));
        c3.extraInfo.put("page_type", "home_page");
        c3.extraInfo.put("rank", Integer.valueOf(i + 1));
        c3.extraInfo.put("is_inter_feed", "0");
        c3.extraInfo.put("category_name", this.categoryName);
        c3.addParam("module_type", getModuleType());
        c3.extraInfo.put("if_tag_show", bookInfo.tagShown ? "1" : "0");
        // The click area comes first from a string tag on the clicked view; the WD_UNLIMITED
        // branch fills it in only when that tag is missing or empty.
        Object areaTag = ViewUtils.getTagSafely(view, 2131363120);
        String str2 = areaTag instanceof String ? (String) areaTag : null;
        boolean isBookInfoClick;
        // Infinite-feed cells and other cells are handled differently. Only the other branch
        // consults interceptClickAction, and only the infinite branch reads the cover-more,
        // book-info and intro tags, applies the trending read experiment and needs mallFragment to
        // open anything.
        if (t.getCellType() == NovelShowType.WD_UNLIMITED.getValue()) {
            Object coverMoreTag = view.getTag(2131363138);
            Boolean bool = coverMoreTag instanceof Boolean ? (Boolean) coverMoreTag : null;
            boolean isCoverMore = bool != null ? bool.booleanValue() : false;
            Object bookInfoTag = ViewUtils.getTagSafely(view, 2131363139);
            Boolean bool2 = bookInfoTag instanceof Boolean ? (Boolean) bookInfoTag : null;
            isBookInfoClick = bool2 != null ? bool2.booleanValue() : false;
            boolean isIntro;
            // isIntro is true when the cover-more tag is true; otherwise it is true only when the
            // intro tag is Boolean true, and a missing or false intro tag gives false.
            if (!isCoverMore) {
                Object introTag = ViewUtils.getTagSafely(view, 2131363140);
                Boolean bool3 = introTag instanceof Boolean ? (Boolean) introTag : null;
                isIntro = (bool3 != null ? !bool3.booleanValue() : true) ? false : true;
            } else {
                isIntro = true;
            }
            String str3 = "cover_more";
            if (isCoverMore && (str2 == null || str2.length() == 0)) {
                str2 = "cover_more";
            }
            if (isIntro && (str2 == null || str2.length() == 0)) {
                str2 = "intro";
            }
            // With no area tag the expand experiment decides, and its default value is 1. With
            // value 1 the area is "cover_more" for an expanded InfiniteBookData and null
            // otherwise; with any other value it is "other".
            if (str2 == null || str2.length() == 0) {
                BaseConfig defaultConfig = new ExpandAbConfig();
                defaultConfig.setValue(1);
                Object expandConfig = ABTestManager.getConfigValue("infinite_allow_expand_v415", defaultConfig);
                Intrinsics.checkNotNullExpressionValue(expandConfig, "{\n                SsConf\u2026Y, default)\n            }");
                if (((ExpandAbConfig) expandConfig).getValue() == 1) {
                    InfiniteBookData infiniteBookData = t instanceof InfiniteBookData ? (InfiniteBookData) t : null;
                    if (!(infiniteBookData != null && infiniteBookData.isExpanded())) {
                        str3 = null;
                    }
                } else {
                    str3 = "other";
                }
                str2 = str3;
            }
            c3.addParam("click_area", str2);
            Fragment fragment = this.mallFragment;
            if (fragment != null) {
                boolean readDirectly;
                // A trending book opens straight into the reader at its chapterId when the
                // read-style experiment value is 1. Every other book goes to the book page with
                // isIntro and the chosen list.
                if (bookInfo.isTrending()) {
                    Object trendingConfig = ABTestManager.getABValue("mall_trending_card_read_style", new TrendingReadAbConfig(0, 1));
                    Intrinsics.checkNotNullExpressionValue(trendingConfig, "getABValue(CONFIG_KEY, getDefault())");
                    readDirectly = ((TrendingReadAbConfig) trendingConfig).getValue() == 1;
                } else {
                    readDirectly = false;
                }
                if (readDirectly) {
                    BookReportHelper.openReader$default(bookReportHelper, fragment.getContext(), bookInfo.bookId, c3, null, 0, 0, false, false, null, false, 2, bookInfo.chapterId, null, null, 13304);
                } else {
                    BookReportHelper.openBook$default(bookReportHelper, fragment.getContext(), bookInfo.bookId, c3, "trending", -1, i, false, bookInfo.genre, null, null, isIntro, list2, null, null, null, null, null, null, 258880);
                }
                // recordBookClick runs only inside the fragment check, so it runs only when this
                // branch has opened something.
                BookStatReporter.INSTANCE.recordBookClick(bookInfo.bookId, bookInfo.genre, String.valueOf(t.getChannelId()), categoryModule != null ? categoryModule.categoryId : null);
            }
            // The onClick callback runs even when no fragment was found and nothing was opened.
            if (function03 != null) {
                function03.invoke();
            }
        } else {
            // When interceptClickAction returns true the click is swallowed: no book opens, and
            // neither click_book nor click_module is sent.
            if (function0.invoke().booleanValue()) {
                return;
            }
            // Rank-list cell types open the book with source "bookmall_rank"; all other cell types
            // pass an empty source.
            String source = t.getCellType() != NovelShowType.WD_RANKLIST.getValue() && t.getCellType() != NovelShowType.RANK_LIST.getValue() ? "" : "bookmall_rank";
            BookReportHelper.openBook$default(bookReportHelper, getContext(), bookInfo.bookId, c3, source, 0, 0, false, bookInfo.genre, null, null, false, list2, null, null, null, null, null, null, 259952);
            BookStatReporter.INSTANCE.recordBookClick(bookInfo.bookId, bookInfo.genre, String.valueOf(t.getChannelId()), categoryModule != null ? categoryModule.categoryId : null);
            if (function03 != null) {
                function03.invoke();
            }
            isBookInfoClick = false;
        }
        String str5;
        // A pending slide is used up here: click_module gets click_type "slide" and click_book is
        // skipped. Otherwise click_type stays null and click_book is sent with the resolved click
        // area.
        if (this.pendingSlide) {
            this.pendingSlide = false;
            str5 = "slide";
        } else {
            str5 = null;
        }
        if (str5 == null || str5.length() == 0) {
            reportBookClick$default(this, t, bookInfo, i, null, categoryModule, str2, null, 72, null);
        }
        // Mask 3576 keeps the book id and the click type. click_to is "book_info" only when the
        // infinite branch read a true book-info tag.
        reportModuleClick$default(this, t, isBookInfoClick ? "book_info" : "book", bookInfo.bookId, null, null, null, null, null, null, str5, null, 0, 3576, null);
    }

    /** Binds a book's click and long press with the defaults of the rows' own list and module. */
    public final void bindItemListeners(View view, BookInfo bookInfo, BookMallData cell, int index) {
        // Mask 496 sets bits 0x10 through 0x100, so the list, the module and the callback are null
        // and both intercept checks are the singletons that return false.
        setCellClickListener$default(this, view, bookInfo, cell, index, null, null, null, null, null, 496, null);
    }

    /** Reports the book as shown once its item appears, without a category module. */
    public final void addPreDrawExposure(RecyclerView.ViewHolder viewHolder, BookBase data, BookMallData cell, int index) {
        addPreDrawExposure(viewHolder, data, cell, index, null);
    }

    public static void addPreDrawExposure$default(BookMallHolder holder, RecyclerView.ViewHolder viewHolder, BookBase data, BookMallData cell, int i, CategoryDataModule categoryModule, int mask, Object marker) {
        int unusedMask = mask & 0x10;
        holder.addPreDrawExposure(viewHolder, data, cell, i, null);
    }

    /** bindCover$default and addPreDrawExposure$default under the names the rank rows call. */
    public static void bindCover(BookMallHolder holder, BookCoverView view, BookInfo bookInfo, boolean z, boolean z2, ImageRequestListener listener, int mask, Object marker) {
        bindCover$default(holder, view, bookInfo, z, z2, listener, mask, marker);
    }

    public static void bindItemAction(BookMallHolder holder, RecyclerView.ViewHolder viewHolder, BookBase data, BookMallData cell, int i, CategoryDataModule categoryModule, int mask, Object marker) {
        addPreDrawExposure$default(holder, viewHolder, data, cell, i, categoryModule, mask, marker);
    }

    public static void bindCover$default(BookMallHolder holder, BookCoverView view, BookInfo bookInfo, boolean z, boolean z2, ImageRequestListener listener, int mask, Object marker) {
        // Bit 0x8 turns the extra cover content off and bit 0x10 drops the image listener; z is
        // passed through unchanged.
        holder.bindCover(view, bookInfo, z, (mask & 8) != 0 ? false : z2, (mask & 0x10) != 0 ? null : listener);
    }

    public static void reportShowEvent$default(BookMallHolder holder, BookMallData cell, BookBase data, int i, CategoryDataModule categoryModule, EventParams eventParams, int mask, Object marker) {
        // Bit 0x8 drops the category module, and bit 0x10 replaces the args with a new
        // EventParams; PreDrawExposureListener passes mask 16, so its module is kept.
        holder.reportShowEvent(cell, data, i, (mask & 8) != 0 ? null : categoryModule, (mask & 0x10) != 0 ? new EventParams() : eventParams);
    }

    /**
     * 绑定书籍点击与长按；bookInfo.clickDisabled 为 true 时不响应点击
     */
    public static void setCellClickListener$default(BookMallHolder holder, View view, BookInfo bookInfo, BookMallData cell, int i, List list, CategoryDataModule categoryModule, Function0 interceptClickAction, Function0 interceptLongClickAction, Function0 onClick, int mask, Object marker) {
        // Bits 0x10 through 0x100 make the list, the module and the click callback null, and make
        // both intercept checks singletons that return false.
        List list1 = (mask & 0x10) != 0 ? null : list;
        CategoryDataModule module = (mask & 0x20) != 0 ? null : categoryModule;
        Function0 clickAction;
        if ((mask & 0x40) != 0) {
            clickAction = ClickNotInterceptedAction.INSTANCE;
        } else {
            clickAction = interceptClickAction;
        }
        Function0 longClickAction;
        if ((mask & 0x80) != 0) {
            longClickAction = LongClickNotInterceptedAction.INSTANCE;
        } else {
            longClickAction = interceptLongClickAction;
        }
        Function0 clickCallback = (mask & 0x100) != 0 ? null : onClick;
        Objects.requireNonNull(holder);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(bookInfo, "data");
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(clickAction, "interceptClickAction");
        Intrinsics.checkNotNullParameter(longClickAction, "interceptLongClickAction");
        // The item index goes into a view tag before any listener is set, so the tag is there even
        // for disabled books.
        view.setTag(2131363142, Integer.valueOf(i));
        // A book with clickDisabled gets no click listener and has its touch listener cleared, yet
        // the long-click listener below is still set.
        if (!bookInfo.clickDisabled) {
            ViewUtils.setClickWithFeedback$default(view, new BookClickListener(holder, bookInfo, view, cell, i, list1, module, clickAction, longClickAction, clickCallback), null, 0.0f, 0,
                    new BookDimAction(view, holder), new ResetItemAlphaAction(holder, view, bookInfo, cell, i), 14);
        } else {
            view.setOnTouchListener(null);
        }
        view.setOnLongClickListener(new BookLongClickListener(longClickAction, holder, cell, bookInfo, i));
    }

    public static void reportModuleClick$default(BookMallHolder holder, BookMallData cell, String clickTo, String bookId, String bannerName,
            String categoryName, String buttonName, String categoryId, String categoryGroupId, Map recommendInfo,
            String clickType, String pressBookId, int pressBookRank, int mask, Object marker) {
        // Each mask bit from 0x4 to 0x800 replaces one trailing argument with its default, in
        // parameter order: empty strings for book id and banner name, the holder's tab name for
        // category name, -1 for the press rank, and null for the rest. Mask 4092 sets all of them,
        // and mask 3580 keeps only the click type.
        if ((mask & 4) != 0) {
            bookId = "";
        }
        if ((mask & 8) != 0) {
            bannerName = "";
        }
        if ((mask & 0x10) != 0) {
            categoryName = holder.categoryName;
        }
        if ((mask & 0x20) != 0) {
            buttonName = null;
        }
        if ((mask & 0x40) != 0) {
            categoryId = null;
        }
        if ((mask & 0x80) != 0) {
            categoryGroupId = null;
        }
        if ((mask & 0x100) != 0) {
            recommendInfo = null;
        }
        if ((mask & 0x200) != 0) {
            clickType = null;
        }
        if ((mask & 0x400) != 0) {
            pressBookId = null;
        }
        if ((mask & 0x800) != 0) {
            pressBookRank = -1;
        }
        Objects.requireNonNull(holder);
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(clickTo, "clickTo");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bannerName, "bannerName");
        String moduleType = holder.getModuleType();
        String cellEngName = cell.getCellEngName();
        int moduleRank = holder.getModuleRank();
        String bookstoreId = holder.getBookstoreId();
        String cellId = cell.getCellId();
        EventParams c3 = new EventParams();
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bannerName, "bannerName");
        Intrinsics.checkNotNullParameter(c3, "args");
        c3.putOptional("tab_name", "discover");
        c3.putOptional("bookstore_id", bookstoreId);
        c3.putOptional("module_name", cellEngName);
        c3.putOptional("module_type", moduleType);
        c3.putOptional("module_rank", String.valueOf(moduleRank));
        c3.putOptional("click_to", clickTo);
        c3.putOptional("card_id", cellId);
        c3.putOptional("category_id", categoryId);
        c3.putOptional("category_group_id", categoryGroupId);
        // recommend_info is added only when a map was given.
        if (recommendInfo != null) {
            c3.put("recommend_info", recommendInfo);
        }
        c3.putOptional("button_name", buttonName);
        c3.putOptional("book_id", bookId);
        c3.putOptional("banner_name", bannerName);
        c3.putOptional("category_name", categoryName);
        // press_book_rank and page_type are sent only for a press rank of 0 or more. Rank 0 is
        // sent as "1", and the default -1 leaves both out.
        if (pressBookRank >= 0) {
            c3.putOptional("press_book_rank", String.valueOf(pressBookRank + 1));
            c3.putOptional("page_type", "home_page");
        }
        c3.putOptional("click_type", clickType);
        c3.putOptional("press_book_id", pressBookId);
        EventReporter.report("click_module", c3);
    }

    /**
     * Hook for subclasses to add fields to the recorder that bindMoreAction builds; the base adds
     * nothing.
     */
    public void recordPageInfo(PageRecorder pageRecorder) {
        Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
    }

    /**
     * Sent as module_type by click_module, the more-button recorder, the book-click recorder and
     * the module exposure listener.
     */
    public abstract String getModuleType();
}
