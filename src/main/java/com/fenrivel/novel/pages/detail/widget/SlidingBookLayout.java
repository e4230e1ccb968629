/*
 * Shows a horizontal strip of book covers that follows a SlidingViewPager. Each page gets a
 * FrameLayout slot, and covers are bound into those slots lazily through TabHolders. Page-change
 * callbacks and a switch animator blend each slot's width, height, alpha and vertical offset
 * between the current cover and its neighbours. They also scroll the strip so the current slot
 * sits at the left padding. Holders move from activeHolders to cachedHolders to recycledHolders,
 * and each finished cover image yields color styles that SlidingBookListener receives when its
 * page is current. setViewPager must run before notifyDataSetChanged, and updateItem calls made
 * before then are queued and replayed.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.q.a;

import common.base.lib.anim.CubicBezierInterpolator;
import common.base.lib.util.ColorUtils;
import app.core.base.util.ScreenUtils;
import common.base.lib.util.ViewUtils;
import common.base.lib.util.Logger;
import common.base.lib.util.ThreadUtils;
import common.base.lib.util.ImageLoader;
import common.base.business.page.detail.listener.SlidingBookListener;

import e.books.reading.apps.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class SlidingBookLayout extends HorizontalScrollView {
    //预加载的图标数量
    private int offscreenCoverLimit = 6;

    /**
     * Slot count; it is reset to the size of tabTitles on every data change, and
     * TabAdapter.getTabCount returns it as the upper bound for all position checks.
     */
    private int tabCount;

    private Context context;

    /**
     * Sole child of the scroll view: one FrameLayout slot per page in page order, followed by one
     * trailing empty LinearLayout spacer, so slot i is child i.
     */
    private LinearLayout tabContainer;

    private SlidingViewPager viewPager;

    /**
     * Left padding of tabContainer; also subtracted from the spacer width so the last cover can
     * scroll to the same left offset as the others.
     */
    private float paddingStart;
    /*底部高度*/
    private float tabHeight;
    //当前itemView的高度
    private float largeWidth;
    //当前itemView的宽度
    private float smallWidth;
    //普通封面的宽度
    private float itemWidth;
    /**
     * Height passed for a non-current slot (offsetSmall is added on top); it pairs with itemWidth
     * just as largeWidth pairs with smallWidth for the current slot.
     */
    private float itemWidthBig;
    /**
     * Fraction from 0 to 1 of the switch between two covers: positionOffset while dragging, or the
     * animator value during a programmatic switch.
     */
    private float slideProgress;
    /**
     * Used as the alpha of the current slot (default 1), not as a scale factor.
     */
    private float scaleActive;
    /**
     * Alpha of every non-current slot, default 0.6.
     */
    private float alphaSmall;
    /**
     * Extra height added to every slot, and the downward shift applied to covers two or more
     * places after the current one.
     */
    private float offsetSmall;
    /**
     * Downward shift of the current cover's image inside its taller slot.
     */
    private float translateSmall;
    /**
     * Height gap between the current and a normal slot; with the defaults, 212dp - 156dp = 56dp.
     */
    private float widthDeltaLarge;
    /**
     * Width gap between the current and a normal slot; with the defaults, 150dp - 110dp = 40dp.
     */
    private float widthDeltaSmall;
    /**
     * Alpha gap between the current and other slots; with the defaults, 1 - 0.6 = 0.4.
     */
    private float scaleDelta;

    /**
     * Page whose slot is drawn large; every sizing, clipping and scroll calculation is relative to
     * it.
     */
    private int currentPosition;
    /**
     * Page that was current before the last selection, clamped to [0, tabCount - 1] by
     * setPrePosition.
     */
    private int prePosition;

    /**
     * Default styles are created lazily on first use; the int ones treat 0 as not yet resolved.
     */
    private Drawable defaultContentBg;
    private int defaultTitleColor;
    private GradientDrawable defaultHeaderBg;
    private GradientDrawable defaultGradientBg;
    private GradientDrawable defaultArrowBg;
    private int defaultColorBg;

    //限制数量的View
    private Queue<TabHolder> recycledHolders = new LinkedList<>();
    /**
     * Holders released recently. They keep their position, so obtainHolder can hand one back to
     * the same page; once more than two are held, the oldest is reset and moved to
     * recycledHolders.
     */
    private Queue<TabHolder> cachedHolders = new LinkedList<>();
    /**
     * Holders currently bound to slots, keyed by page position; isValidPosition treats membership
     * here as "this cover is shown".
     */
    private SparseArray<TabHolder> activeHolders = new SparseArray<>();
    /**
     * Only the keys matter (values are null): positions requested before a pager was bound. null
     * means nothing is queued.
     */
    private SparseArray<Object> pendingItems = null;

    /**
     * true when moving toward the next page; selects animateSlide versus updateTabTranslation and
     * the sign used in scrollToTab.
     */
    private boolean scrollForward = true;
    /**
     * Set while the user drags the pager; page-scroll callbacks are ignored when it is false.
     */
    private boolean dragging = false;
    /**
     * Stays true until the first onPageSelected, so the first selection never starts
     * animateTabSwitch.
     */
    private boolean firstSelected = true;
    /**
     * Per-page strings; bindTabHolder passes the entry for a page to ImageLoader.load as the cover
     * source.
     */
    private List<String> tabTitles = new ArrayList<>();
    private SlidingBookListener slidingBookListener;
    public SlidingBookLayout(Context context) {
        this(context, null);
    }

    public SlidingBookLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run first, because both width deltas and createTabContainer (padding and
     * height) use the values it reads.
     */
    public SlidingBookLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context, attrs);
        widthDeltaLarge = largeWidth - itemWidthBig;
        widthDeltaSmall = smallWidth - itemWidth;
        createTabContainer();
    }

    /**
     * 绑定侧滑监听
     */
    public void setSlidingBookListener(SlidingBookListener slidingBookListener) {
        // A null listener is logged and ignored, so any listener set earlier stays in place.
        if (slidingBookListener == null) {
            Logger.error("SlidingBookLayout", new Object[]{"slidingBookListener is null"});
            return;
        }
        this.slidingBookListener = slidingBookListener;
    }

    private TabAdapter tabAdapter = new TabAdapter();

    /**
     * Registers the page listener and sizes the preload window from the screen width.
     */
    public void setViewPager(SlidingViewPager viewPager) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager or imageUrls can not be NULL !");
        }
        this.viewPager = viewPager;
        // Removing before adding keeps a second call with the same pager from registering the
        // listener twice.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        this.viewPager.addOnPageChangeListener(pageChangeListener);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // The division is in float, because itemWidth is a float. Example: screen 1080px,
        // itemWidth 330px: ceil(3.27) = 4, plus 3 gives 7.
        int tabShowCount = (int) (Math.ceil(screenWidth / itemWidth)) + 3;
        setOffscreenImageLimit(tabShowCount);
    }

    public int getOffscreenCoverLimit() {
        return this.offscreenCoverLimit;
    }

    /**
     * Loads covers around a page the pager has brought in; before a pager exists, the position is
     * only queued for initImageItems.
     */
    public void updateItem(int position) {
        if (!hasViewPager()) {
            if (pendingItems == null) {
                pendingItems = new SparseArray<>();
            }
            pendingItems.put(position, null);
            return;
        }

        if (position > currentPosition) {
            // 向后滑动时，预加载position之后的若干张封面
            int plus = offscreenCoverLimit - 1 - viewPager.getOffscreenPageLimit() * 2;
            for (int i = 0; i <= plus; i++) {
                int newIndex = position + i;
                if (newIndex < tabAdapter.getTabCount()) {
                    loadItem(newIndex);
                }
            }
        } else {
            loadItem(position);
        }
        Logger.i("SlidingBookLayout", "updateItem:" + position + " currentPosition:" + currentPosition + " total:" + activeHolders.size());
    }

    /**
     * Unloads the cover that falls out of the window when the pager drops page pos.
     */
    public void releaseItem(int pos) {
        if (!hasViewPager()) {
            return;
        }

        int toRelease = -1;
        // pos在当前位置之后时释放pos+plus处的封面，在之前时释放pos本身
        int plus = offscreenCoverLimit - viewPager.getOffscreenPageLimit() * 2 - 1;
        int outBound = pos + plus;
        if (pos > currentPosition && activeHolders.indexOfKey(outBound) >= 0) {
            toRelease = outBound;
        } else if (pos < currentPosition) {
            toRelease = pos;
        }

        // toRelease stays -1 when pos equals currentPosition, and isValidPosition(-1) is false, so
        // nothing is released then.
        if (isValidPosition(toRelease)) {
            TabHolder holder = activeHolders.get(toRelease);
            holder.detachView();
            activeHolders.remove(toRelease);
            // The holder keeps its position in cachedHolders, so obtainHolder can reuse it for
            // that same page without a rebind.
            cachedHolders.offer(holder);

            if (cachedHolders.size() > 2) {
                holder = cachedHolders.poll();
                holder.reset();
                recycledHolders.offer(holder);
            }
            Logger.i("SlidingBookLayout", "releaseItem:" + pos + " position:" + toRelease + " cur:" + currentPosition + " total:" + activeHolders.size());
        }
    }

    /**
     * Rebuilds every slot for a new list and restores the current page; needs a bound pager
     * because it reads the pager adapter's count.
     */
    public void notifyDataSetChanged(List<String> urls, int currentPage) {
        if (urls == null || urls.isEmpty()) {
            return;
        }

        if (urls.size() != viewPager.getAdapter().getCount()) {
            throw new IllegalStateException("notifyDataSetChanged length must be the same as the page count !");
        }

        // A positive page is applied before initImageItems runs, so replayed updateItem calls
        // compare against the new current page.
        if (currentPage > 0) {
            currentPosition = currentPage;
        }

        // Clears all slots and returns every active and cached holder, reset, to recycledHolders
        // before new slots are built.
        tabContainer.removeAllViews();
        for (int i = 0; i < activeHolders.size(); i++) {
            TabHolder holder = activeHolders.valueAt(i);
            holder.reset();
            recycledHolders.offer(holder);
        }
        activeHolders.clear();
        while (!cachedHolders.isEmpty()) {
            TabHolder holder = cachedHolders.poll();
            holder.reset();
            recycledHolders.offer(holder);
        }
        tabTitles.clear();
        tabTitles.addAll(urls);

        tabCount = tabTitles.size();
        addTabViews(0, tabCount);
        // The spacer lets the last slot scroll to the left padding. Example: 1080px screen, 450px
        // current width and 72px padding give a 558px spacer.
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(
                ScreenUtils.getScreenWidth(context) - (int) smallWidth - (int) paddingStart,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout emptyItem = new LinearLayout(context);
        tabContainer.addView(emptyItem, emptyParams);

        // Replays updateItem calls queued before the pager was bound; it runs after the slots
        // exist so obtainHolder can find each container.
        initImageItems();
        // Clamps an out-of-range page to the last slot.
        if (currentPage > tabCount - 1) {
            currentPage = tabCount - 1;
        }
        Logger.i("SlidingBookLayout","refreshCurrentLocation->currentPosition:" + currentPage);
        setCurrentPosition(currentPage);
        // 停在第0页且尚未选中过时，手动触发一次选中回调
        if (currentPage == 0 && firstSelected) {
            pageChangeListener.onPageSelected(0);
        }
        // pre == -1 lets bindTabListener fall back to default styles if the current cover is not
        // bound yet.
        bindTabListener(-1, currentPage);
    }

    /** Binds the pager and shows the covers at once, starting at currentPage. */
    public void notifyDataSetChanged(SlidingViewPager viewPager, List<String> urls, int currentPage) {
        setViewPager(viewPager);
        notifyDataSetChanged(urls, currentPage);
    }

    /** Loads the covers after pos ahead of the user. */
    public void preloadImgs(int pos) {
        preloadItems(pos);
    }

    /**
     * Replaces the string for a single page and rebinds its holder if that page is shown; pos must
     * be within the list, and the sizes must match.
     */
    public void updateTitle(int pos, List<String> tabs) {
        if (tabTitles == null || tabTitles.isEmpty()) {
            return;
        }
        if (tabs == null || tabs.size() != tabTitles.size()) {
            return;
        }

        if (!tabTitles.get(pos).equals(tabs.get(pos))) {
            tabTitles.set(pos, tabs.get(pos));
            for (int i = 0; i < activeHolders.size(); i++) {
                int position = activeHolders.keyAt(i);
                if (position == pos) {
                    TabHolder holder = activeHolders.valueAt(i);
                    holder.title = tabTitles.get(position);
                    tabAdapter.bindTabHolder(holder, position);
                }
            }
        }
    }
    /**
     * Grows or shrinks the strip to match newTabs without rebuilding it. Growth appends slots from
     * the old size onward, shrinking removes trailing slots, and an unchanged size only refreshes
     * the strings.
     */
    public void appendOrRemoveData(List<String> newTabs, int currentPage) {
        if (newTabs == null || newTabs.isEmpty()) {
            return;
        }
        if (currentPage > 0) {
            currentPosition = currentPage;
        }
        int size = tabTitles.size();
        int start = -1;
        int refreshSize = 0;
        if (newTabs.size() > size) {
            //新增数据
            if (tabTitles.isEmpty()) {
                start = 0;
            } else {
                start = size;
            }
        } else if (newTabs.size() < size) {
            //移除数据
            refreshSize = size - newTabs.size();
        }
        tabTitles.clear();
        tabTitles.addAll(newTabs);
        tabCount = newTabs.size();
        Logger.i("SlidingBookLayout", "appendOrRemoveData, tabCount=" + tabCount + " currentPosition=" + currentPage + " startIndex=" + start);
        // Reset so that scrollToTab lands exactly on the current slot, not partway to a neighbour.
        slideProgress = 0;

        // start >= 0 means slots were appended; they go before the spacer because addTabViews is
        // given an index above 0 (or builds from 0 when the strip was empty).
        if (start > -1) {
            addTabViews(start, tabCount);
            preloadItems(currentPage);
            refreshCurrentLocation();
        } else if (refreshSize > 0) {
            removeTabs(refreshSize);
            refreshCurrentLocation();
        }

        updateAllTitles(-1, tabTitles);
    }

    /**
     * Copies the strings in and rebinds only the shown holders whose image has not arrived yet;
     * loaded holders just take the new string.
     */
    public void updateAllTitles(int pos, List<String> tabs) {
        if (tabTitles == null || tabTitles.isEmpty()) {
            return;
        }
        if (tabs == null || tabs.size() != tabTitles.size()) {
            return;
        }

        for (int i = 0; i < tabs.size(); i++) {
            String str = tabs.get(i);
            if (!tabTitles.get(i).equals(str)) {
                tabTitles.set(i, str);
            }
        }
        //更新显示出来的item title
        for (int i = 0; i < activeHolders.size(); i++) {
            int position = activeHolders.keyAt(i);
            TabHolder holder = activeHolders.valueAt(i);
            holder.title = tabTitles.get(position);
            if (!holder.loaded) {
                tabAdapter.bindTabHolder(holder, position);
            }
        }
    }

    /**
     * The strip consumes no touches of its own; it moves only through scrollTo calls driven by the
     * pager.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Connects pager motion to the strip: drags blend sizes live, settling without a drag animates
     * the switch, and idle after a drag snaps to final sizes.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only user drags are mirrored here; programmatic switches go through
            // animateTabSwitch.
            if (!dragging) {
                return;
            }
            if (!viewPager.canScroll()) {
                Logger.i("viewpagerClick","onPageScrolled InterceptScroll!");
                return;
            }
            slideProgress = positionOffset;
            // The pager reports the left page of the pair. If it equals the current page the drag
            // heads to the next page; otherwise it heads to currentPosition - 1. The slots
            // involved are unclipped so their enlarged or shifted images can draw into the
            // padding.
            if (position == currentPosition) {
                scrollForward = true;
                setClipping(currentPosition, false);
                setClipping(currentPosition + 1,false);
                setClipping(currentPosition + 2, true);
            } else {
                scrollForward = false;
                setClipping(currentPosition, false);
                setClipping((currentPosition - 1), false);
                setClipping((currentPosition + 1), true);
            }
            if (scrollForward) {
                animateSlide(false, currentPosition);
            } else {
                updateTabTranslation(currentPosition);
            }
           scrollToTab(currentPosition);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // SETTLING marks a switch that onPageSelected may animate. IDLE after a drag snaps
            // every slot to its final state.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                dragging = true;
            } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                settling = true;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (dragging) {
                    setCurrentPosition(viewPager.getCurrentItem());
                }
                dragging = false;
                settling = false;
            }
        }

        @Override
        public void onPageSelected(int position) {
            setPrePosition(position);
            Logger.i("SlidingBookLayout","onPageSelected-> prePosition:" + prePosition
                    + "currentPosition:" + position + " dragFlag:" + dragging
                    + " firstSelectedBanner:" + firstSelected);
            // During a drag the sizes were already blended, so only the corner radii and the
            // listener are updated.
            if (dragging) {
                notifyPageChange(prePosition, currentPosition);
            } else if (settling && !firstSelected) {
                animateTabSwitch();
            }
            firstSelected = false;
        }
    };

    /**
     * Every slot left of the current one has the normal width, so pos * itemWidth is the scroll
     * that puts slot pos at the left padding. Example: itemWidth 330px, pos 3, forward progress
     * 0.5 gives 990 + 165 = 1155. Backward progress 0.25 gives 990 - 247.5, which truncates to
     * 742.
     */
    private void scrollToTab(int pos) {
        if (!isValidPosition(pos)) {
            return;
        }
        float scrollValue = pos * itemWidth;

        if (scrollForward) {
            scrollValue += slideProgress * itemWidth;
        } else {
            scrollValue -= (1 - slideProgress) * itemWidth;
        }
        scrollTo((int) scrollValue, 0);
    }

    /**
     * Bottom gravity lines up slots of different heights along their lower edge.
     */
    private void createTabContainer() {
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setPadding((int)paddingStart,0,0,0);
        tabContainer.setGravity(Gravity.BOTTOM);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                (int) tabHeight);
        addView(tabContainer, layoutParams);
    }

    /**
     * Creates empty slots for positions index to end - 1, each with normal width, height
     * itemWidthBig + offsetSmall and 24dp bottom padding.
     */
    private void addTabViews(int index, int end) {
        LinearLayout.LayoutParams itemParams;
        boolean insert = index > 0;// 追加时插入到末尾占位View之前
        FrameLayout itemView;
        for (; index < end; index++) {
            itemView = new FrameLayout(context);
            itemParams = new LinearLayout.LayoutParams((int) itemWidth, (int)itemWidthBig);
            itemParams.height = (int) (itemWidthBig + offsetSmall);
            itemParams.width = (int)itemWidth;
            itemView.setPadding(0,0,0, ViewUtils.dpToPx(context, 24));
            if (insert) {
                // The spacer is the last child, so each slot is inserted just before it.
                int position = tabContainer.getChildCount() - 1;
                tabContainer.addView(itemView, position, itemParams);
            } else {
                tabContainer.addView(itemView, itemParams);
            }
        }
    }

    /**
     * Also snaps every bound slot to the end state for the new page.
     */
    private void setCurrentPosition(int pos) {
        this.currentPosition = pos;
        updateTabPositions();
    }

    /**
     * Does nothing when the page has not changed, so prePosition keeps the previous page's value.
     */
    private void setPrePosition(int position) {
        if(position != this.currentPosition) {
            prePosition = this.currentPosition;
            if (prePosition >= tabCount) {
                prePosition = tabCount - 1;
            } else if (prePosition < 0) {
                prePosition = 0;
            }
            this.currentPosition = position;
        }
    }

    /**
     * Gives the first page the non-current 4dp top-only corners and the second page the 8dp full
     * rounding, then reports the second page's styles.
     */
    private void notifyPageChange(int showPosition, int hidePosition) {
        TabHolder pre = activeHolders.get(showPosition);
        TabHolder cur = activeHolders.get(hidePosition);
        if (pre == null || cur == null) {
            Logger.i("SlidingBookLayout", "notifyPageChange err ! pre=" + pre + " cur=" + cur);
        }
        if (pre != null) {
            applyCornerRadius(pre.imageView, dp(4), dp(4), 0, 0);
        }
        if (cur != null) {
            applyCornerRadius(cur.imageView, dp(8), dp(8), dp(8), dp(8));
        }
        bindTabListener(showPosition, hidePosition);
    }

    /**
     * Attributes are read by index into the SlidingBookLayout styleable; defaults are in dp.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingBookLayout);
        tabHeight = ta.getDimension(1, dp(345));
        ta.getDimension(2, dp(-1));
        largeWidth = ta.getDimension(6, dp(212));
        smallWidth = ta.getDimension(7, dp(150));
        itemWidthBig = ta.getDimension(10, dp(156));
        itemWidth = ta.getDimension(11, dp(110));
        paddingStart = ta.getDimension(8, dp(24));
        alphaSmall = ta.getFloat(9, 0.6f);
        scaleActive = ta.getFloat(5, 1f);
        offsetSmall = ta.getDimension(3, dp(30));
        translateSmall = ta.getDimension(4, dp(16));
        scaleDelta = scaleActive - alphaSmall;
        ta.recycle();
    }

    /**
     * The negated check binds a cover only when the position has no active holder yet; callers
     * keep position below the tab count.
     */
    private void loadItem(final int position) {
        // 图片+去重逻辑
        if (!isValidPosition(position)) {
            final TabHolder holder = obtainHolder(position);
            holder.container.setVisibility(View.VISIBLE);
            holder.container.addView(holder.imageView);
            // A cached holder reused for the same page keeps its string and image, so the load is
            // skipped.
            boolean shouldReload = holder.title == null || !holder.title.equals(tabTitles.get(position));
            if (shouldReload) {
                tabAdapter.bindTabHolder(holder, position);
            }
        }
    }

    /**
     * Example: offscreenCoverLimit 7 gives plus 4, loading pos + 1 through pos + 4 while those are
     * below the tab count.
     */
    private void preloadItems(int pos) {
        int plus = offscreenCoverLimit - 3;
        for (int i = 1; i <= plus; i++) {
            int newIndex = pos + i;
            if (newIndex < tabAdapter.getTabCount()) {
                loadItem(newIndex);
            }
        }
    }

    /**
     * Each queued position goes through updateItem against the now-bound pager; the queue is then
     * dropped.
     */
    private void initImageItems() {
        if (hasPendingItems()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pendingItems.size(); i++) {
                int position = pendingItems.keyAt(i);
                sb.append(position).append(" ");
                updateItem(position);
            }
            pendingItems = null;
            Logger.i("SlidingBookLayout","initImageItem->" + sb.toString());
        }
    }

    /**
     * Clamps currentPosition after slots are removed, snaps the strip, and moves the pager without
     * animation.
     */
    private void refreshCurrentLocation() {
        if (currentPosition > tabCount - 1) {
            currentPosition = tabCount - 1;
        }
        Logger.i("SlidingBookLayout","refreshCurrentLocation->currentPosition:" + currentPosition);
        setCurrentPosition(currentPosition);
        viewPager.setCurrentItem(currentPosition, false);
    }

    /**
     * Keeps the window at least two covers wider than the pages the pager holds on both sides.
     * Example: pager limit 1 with a screen count of 7 gives max(4, 7) = 7.
     */
    private void setOffscreenImageLimit(int limit) {
        offscreenCoverLimit = Math.max(viewPager.getOffscreenPageLimit() * 2 + 2, limit);
    }

    /**
     * Each pass removes the last slot before the spacer, or the only child when one remains.
     * Because slot i is child i, the same index is the key dropped from activeHolders.
     */
    private void removeTabs(int count) {
        while (count > 0) {
            int realCount = tabContainer.getChildCount();
            if (tabContainer.getChildCount() > 1) {
                realCount = realCount - 2;// 最后一个子View是末尾的占位View，删除它前面的一个
            } else {
                realCount = realCount - 1;
            }

            tabContainer.removeViewAt(realCount);
            activeHolders.remove(realCount);
            count--;
        }
    }

    /**
     * Prefers a cached holder for the same page (its image is still set), then a recycled holder
     * moved to this slot's container, then a new one; the result is always registered in
     * activeHolders.
     */
    private TabHolder obtainHolder(int position) {
        TabHolder holder = null;
        for (TabHolder item : cachedHolders) {
            if (item.position == position) {
                holder = item;
                break;
            }
        }

        if (holder != null) {
            cachedHolders.remove(holder);
        }
        if (holder == null) {
            holder = recycledHolders.poll();
            if (holder != null) {
                // 更新父视图
                holder.container = (ViewGroup) tabContainer.getChildAt(position);
            }
        }
        // 没有可复用的Holder时新建
        if (holder == null) {
            final ViewGroup container = (ViewGroup) tabContainer.getChildAt(position);
            holder = tabAdapter.createTabHolder(container, position);
        }
        holder.position = position;
        activeHolders.put(position, holder);
        return holder;
    }

    /**
     * Snaps every bound slot to its resting size, alpha, clipping and offset for currentPosition.
     */
    private void updateTabPositions() {
        for (int i = 0; i < activeHolders.size(); i++) {
            final TabHolder holder = activeHolders.valueAt(i);
            final int position = holder.position;
            final boolean isActive = position == currentPosition;
            if (isActive) {
                setClipping(position, false);
                applyLayoutSize(holder.container, (int) smallWidth, (int) largeWidth, scaleActive);
                holder.imageView.setTranslationY(translateSmall);
            } else {
                setClipping(position, true);
                applyLayoutSize(holder.container, (int) itemWidth, (int) itemWidthBig, alphaSmall);
                // Covers before the current one and the one right after it sit at rest; covers
                // from currentPosition + 2 onward are pushed down by offsetSmall.
                int translateY = position < currentPosition + 2 ? 0 : (int) offsetSmall;
                holder.imageView.setTranslationY(translateY);
            }
        }
        // The scroll is posted so it runs after the new layout params have been applied.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToTab(currentPosition);
            }
        });
    }

    /**
     * Backward blend: slot pos shrinks and slot pos - 1 grows as progress goes from 0 to 1.
     * Example at progress 0.5: both widths are 130dp (150 - 20 and 110 + 20).
     */
    private void updateTabTranslation(int pos) {
        if (pos <= 0) {
            return;
        }
        TabHolder currentHolder = activeHolders.get(pos);
        TabHolder nextHolder = activeHolders.get(pos - 1);
        float progress = 1.0f - slideProgress;
        if (currentHolder != null) {
            applyLayoutSize(currentHolder.container,
                    (int) (smallWidth - widthDeltaSmall * progress),
                    (int) (largeWidth - widthDeltaLarge * progress),
                    scaleActive - scaleDelta * progress);
        }
        if (nextHolder != null) {
            applyLayoutSize(nextHolder.container,
                    (int) (itemWidth + widthDeltaSmall * progress),
                    (int) (itemWidthBig + widthDeltaLarge * progress),
                    alphaSmall + scaleDelta * progress);
        }
        if (currentHolder != null) {
            currentHolder.imageView.setTranslationY(translateSmall - progress * translateSmall);
        }
        if (nextHolder != null) {
            nextHolder.imageView.setTranslationY(progress * translateSmall);
        }
        // The slot after pos drops from 0 to offsetSmall as it becomes the second slot after the
        // new current page.
        int moreNextPosition = pos + 1;
        if (moreNextPosition < tabAdapter.getTabCount() && activeHolders.indexOfKey(moreNextPosition) >= 0) {
            activeHolders.get(moreNextPosition).imageView.setTranslationY(progress * offsetSmall);
        }
    }
    /**
     * 改变itemView的宽高和透明度
     **/
    private void applyLayoutSize(View view, int width, int height, float alpha) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (height + offsetSmall);
        view.setLayoutParams(layoutParams);
        view.setAlpha(alpha);
    }

    // 按滑动进度在当前封面与下一个封面之间过渡尺寸、透明度和位移
    private void animateSlide(boolean prevSlide, int pos) {
        // There is no next slot to grow into when pos is the last page.
        if (pos >= tabCount -1) {
            return;
        }

        TabHolder inactive = null;
        if(prevSlide && pos > 0 ) {
            inactive = activeHolders.get(pos - 1);
        }

        TabHolder active = activeHolders.get(pos);
        TabHolder next = activeHolders.get(pos + 1);

        if (inactive != null) {
            applyLayoutSize(inactive.container,
                    (int) (smallWidth - widthDeltaSmall * slideProgress),
                    (int) (largeWidth - widthDeltaLarge * slideProgress),
                    scaleActive - scaleDelta * slideProgress);
        }
        applyLayoutSize(active.container,
                (int) (smallWidth - widthDeltaSmall * slideProgress),
                (int) (largeWidth - widthDeltaLarge * slideProgress),
                scaleActive - scaleDelta * slideProgress);

        applyLayoutSize(next.container,
                (int) (itemWidth + widthDeltaSmall * slideProgress),
                (int) (itemWidthBig + widthDeltaLarge * slideProgress),
                alphaSmall + scaleDelta * slideProgress);
        if (inactive != null) {
            inactive.imageView.setTranslationY(translateSmall - slideProgress * translateSmall);
        }
        active.imageView.setTranslationY(translateSmall - slideProgress * translateSmall);
        next.imageView.setTranslationY(translateSmall * slideProgress);
        // Slot pos + 2 rises from offsetSmall to 0, because it becomes the slot right after the
        // new current page.
        int moreNextPosition = pos + 2;
        if (isValidPosition(moreNextPosition)) {
            activeHolders.get(moreNextPosition).imageView.setTranslationY(offsetSmall - slideProgress * offsetSmall);
        }
    }

    /**
     * true only when both pages are in range and differ; animateTabSwitch returns early otherwise.
     */
    private boolean isPositionChanged() {
        return prePosition >= 0 && prePosition < tabCount && currentPosition >= 0 && currentPosition < tabAdapter.getTabCount() && currentPosition != prePosition;
    }

    /**
     * In range and currently bound: unbound slots hold no image, so styling calls skip them.
     */
    private boolean isValidPosition(int pos) {
        return pos >= 0 && pos < tabAdapter.getTabCount() && activeHolders.indexOfKey(pos) >= 0;
    }

    /**
     * Unclipped slots let their image draw into padding, which the current cover's translateSmall
     * shift needs.
     */
    private void setClipping(int pos, boolean clipping) {
        if (!isValidPosition(pos)) {
            return;
        }
        activeHolders.get(pos).container.setClipToPadding(clipping);//设置内边距被剪切 不能在padding区域里进行绘制
        activeHolders.get(pos).container.setClipChildren(clipping);
    }

    private Drawable getDefaultContentBg() {
        if (defaultContentBg == null) {
            defaultContentBg = new ColorDrawable(getResources().getColor(2131034261));
        }
        return defaultContentBg;
    }

    private int getDefaultTitleColor() {
        // A resolved color of 0 would be looked up again on each call.
        if (defaultTitleColor == 0) {
            defaultTitleColor = ContextCompat.getColor(context, 2131034252);
        }
        return defaultTitleColor;
    }

    private GradientDrawable getDefaultHeaderBg() {
        if (defaultHeaderBg == null) {
            int startColor = ContextCompat.getColor(context, 2131034223);
            int endColor = ContextCompat.getColor(context, 2131034240);
            defaultHeaderBg = new GradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    new int[] { startColor, endColor});
        }
        return defaultHeaderBg;
    }

    private int getDefaultColorBg() {
        if (defaultColorBg == 0) {
            defaultColorBg = ContextCompat.getColor(context, 2131034303);
        }
        return defaultColorBg;
    }

    private GradientDrawable getDefaultArrowBg() {
        if (defaultArrowBg == null) {
            int childColor = ColorUtils.adjust(ColorUtils.BASE,0.04f,0.9F,0.8f);
            defaultArrowBg = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {childColor, childColor});
        }
        return defaultArrowBg;
    }

    private GradientDrawable getDefaultGradientBg() {
        if (defaultGradientBg == null) {
            int childColor = ColorUtils.adjust(ColorUtils.BASE,0.04f,0.9F,0.8f);
            defaultGradientBg = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[] {context.getResources().getColor(2131034618), childColor});
        }
        return defaultGradientBg;
    }

    /**
     * Derives the header gradient, content, content-gradient and arrow drawables, the title color
     * and the base color from a cover's dominant color, and stores them on the holder. The
     * listener is told immediately only if pos is the current page; other pages are reported later
     * through bindTabListener.
     */
    private void applyGradients(int color, int pos, TabHolder holder) {
        int gradientColorStart = ColorUtils.adjust(color, 0.6f, 0.3f, 1.0f);
        int gradientColorEnd = ColorUtils.adjust(color, 0.2f, 0.7f, 1.0f);
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                new int[] {gradientColorStart, gradientColorEnd});
        int childColor = ColorUtils.adjust(color,0.04f,0.9F,1f);
        GradientDrawable  contentBackground = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {childColor, childColor});

        GradientDrawable gradientChildColor = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] {context.getResources().getColor(2131034618), childColor});
        GradientDrawable arrowBackground = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {childColor, childColor});
        holder.headerBg = gradientDrawable;
        holder.contentBg = contentBackground;
        holder.colorBg = childColor;
        holder.gradientBg = gradientChildColor;
        holder.arrowBg = arrowBackground;
        holder.titleColor = gradientColorStart;
       if (pos == currentPosition && slidingBookListener != null) {
            slidingBookListener.onTabStyleUpdate(pos,gradientDrawable,contentBackground,gradientChildColor,arrowBackground, gradientColorStart, childColor);
        }
    }

    /**
     * Corner radii run clockwise from top-left, as Fresco RoundingParams.fromCornersRadii takes
     * them; views that are not SimpleDraweeViews are left unchanged.
     */
    private void applyCornerRadius(View imageView, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        if (imageView instanceof SimpleDraweeView) {
            RoundingParams params = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
            ((SimpleDraweeView)imageView).getHierarchy().setRoundingParams(params);
        }
    }

    /**
     * 把当前位置的样式回调给监听方
     */
    private void bindTabListener(int pre, int pos) {
        if (slidingBookListener == null) {
            return;
        }
        TabHolder holder = activeHolders.get(pos);
        if (holder != null) {
            slidingBookListener.onTabChanged(pre, pos, holder.headerBg, holder.contentBg, holder.gradientBg, holder.arrowBg, holder.titleColor, holder.colorBg);
        } else {
            if (pre == -1) {
                //绑定默认值
                slidingBookListener.onTabChanged(pre, pos, getDefaultHeaderBg(), getDefaultContentBg(), getDefaultGradientBg(), getDefaultArrowBg(), getDefaultTitleColor(), getDefaultColorBg());
            }
        }

    }

    private boolean animating;
    /**
     * Lets onPageSelected tell a settling pager (such as an animated setCurrentItem) from a drag.
     */
    private boolean settling = false;
    private boolean hasViewPager() {
        return viewPager != null;
    }

    private boolean hasPendingItems() {
        return pendingItems != null;
    }

    /**
     * Converts dp to pixels through ViewUtils for this view's context.
     */
    private int dp(int value) {
        return ViewUtils.dpToPx(context, (float)value);
    }

    /**
     * Creates holders and applies per-page styling.
     */
    public class TabAdapter {

        /**
         * Inflates a fresh SimpleDraweeView for the cover; it is added to the container later by
         * loadItem.
         */
        public TabHolder createTabHolder(ViewGroup container, final int position){
            Logger.i("SlidingBookLayout","onCreateTabHolder:" + position);
            SimpleDraweeView imageView = (SimpleDraweeView) View.inflate(context, 2131427463, null);
            return new TabHolder(container, imageView);
        }


        /**
         * Applies the same resting style as updateTabPositions plus the corner radii, then loads
         * the cover with a callback tied to this holder and page.
         */
        public void bindTabHolder(final TabHolder holder, final int position) {
            if (currentPosition == position) {
                setClipping(position, false); // clipPadding 在padding区域画
                applyLayoutSize(holder.container, (int) smallWidth, (int) largeWidth, scaleActive);
                holder.imageView.setTranslationY(translateSmall);
                applyCornerRadius(holder.imageView, dp(8), dp(8), dp(8), dp(8));
            } else {
                setClipping(position, true);
                applyLayoutSize(holder.container, (int) itemWidth, (int) itemWidthBig, alphaSmall);
                int translateY = position < currentPosition + 2 ? 0 : (int) offsetSmall;
                holder.imageView.setTranslationY(translateY);
                applyCornerRadius(holder.imageView, dp(4), dp(4),0,0);
            }
            holder.title = tabTitles.get(position);
            ImageLoader.load(holder.imageView, holder.title, new ImageLoadCallback(holder, position));
        }

        /**
         * Reads the outer tabCount, so the bound changes as soon as the data methods update it.
         */
        public int getTabCount() {
            return SlidingBookLayout.this.tabCount;
        }
    }

    /**
     * 封面Holder及其对应的背景样式
     */
    public final class TabHolder {
        /**
         * Kept for the holder's whole life; only its parent and drawable change on release and
         * reset.
         */
        SimpleDraweeView imageView;
        /**
         * Slot the image is added to; reset clears it and obtainHolder assigns a new one.
         */
        ViewGroup container;
        String title;
        int position;
        /**
         * Set once a bitmap comes back; updateAllTitles then skips rebinding this holder.
         */
        boolean loaded;

        /**
         * Style values for this cover, defaults until applyGradients replaces them with colors
         * derived from the image.
         */
        Drawable headerBg;
        Drawable contentBg;
        Drawable gradientBg;
        Drawable arrowBg;
        int titleColor;
        int colorBg;

        /**
         * Private, so holders come only from TabAdapter.createTabHolder.
         */
        private TabHolder(ViewGroup container, SimpleDraweeView imageView) {
            this.container = container;
            this.imageView = imageView;
            resetDrawables();
        }

        /**
         * The slot becomes INVISIBLE, not GONE, so it keeps its width and the strip's scroll
         * offsets stay valid.
         */
        private void detachView() {
            if (imageView.getParent() != null) {
                ViewGroup parent = (ViewGroup) imageView.getParent();
                parent.removeView(imageView);
                parent.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Returns the holder to a position-free state for recycledHolders; the image drawable and
         * style are cleared as well.
         */
        private void reset() {
            detachView();
            container = null;
            imageView.setImageDrawable(null);
            title = null;
            position = 0;
            loaded = false;
            resetDrawables();
        }

        /**
         * 重置为默认的样式背景
         */
        private void resetDrawables() {
            // Shared default instances, created once by the getters.
            headerBg = getDefaultHeaderBg();
            contentBg = getDefaultContentBg();
            gradientBg = getDefaultGradientBg();
            arrowBg = getDefaultArrowBg();
            titleColor = getDefaultTitleColor();
            colorBg = getDefaultColorBg();
        }

    }

    /**
     * 封面加载完成后提取主色调并更新背景样式
     */
    public class ImageLoadCallback extends a {
        /**
         * Holder and page captured at bind time.
         */
        private final TabHolder holder;
        private final int position;

         ImageLoadCallback(TabHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

         /**
          * Skips the loading_more_holder entry, marks the holder loaded, and hands the bitmap's
          * dominant color to ColorApplyTask through ThreadUtils.runOnMainThread.
          */
         @Override
         public void a(Bitmap bitmap) {
            super.a(bitmap);
            if (TextUtils.equals("loading_more_holder", holder.title)) {
                return;
            }
            try  {
                holder.loaded = true;
                int color = ColorUtils.dominantColor(bitmap, ColorUtils.BASE);
                ThreadUtils.runOnMainThread(new ColorApplyTask(this, color));
            } catch (Exception exception) {
                Logger.e("SlidingBookLayout", "loadImage, error=%s", new Object[]{Log.getStackTraceString(exception)});
            }
        }

    }

    /**
     * 在主线程根据封面主色调更新背景
     */
    public class ColorApplyTask implements Runnable {
        /**
         * Dominant color taken from the cover bitmap.
         */
        private final int color;
        private final ImageLoadCallback owner;

         ColorApplyTask(ImageLoadCallback owner, int color) {
            this.owner = owner;
            this.color = color;
        }

        @Override
        public void run() {
            // Uses the page captured when the load started, not holder.position.
            SlidingBookLayout.this.applyGradients(this.color, this.owner.position, this.owner.holder);
        }
    }

    /**
     * Animates a switch that did not come from a drag (a settling pager), blocking pager input
     * until it finishes.
     */
    private void animateTabSwitch() {
        if (!isPositionChanged()) {
            return;
        }
        viewPager.setEnable(false);
        // Moving to a higher page uses animateSlide; moving to a lower page uses
        // updateTabTranslation.
        scrollForward = prePosition < currentPosition;
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        // Jumps of more than one page last 400ms instead of 300ms and also shrink the slot before
        // the blended pair. Example: 2 to 5 differs by 3.
        final boolean large = Math.abs(currentPosition - prePosition) > 1;
        animator.setDuration(large ? 400 : 300);
        animator.setInterpolator(new CubicBezierInterpolator(0.39, 0.57, 0.56, 1));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Forward: position is the page before the new current one, so the blend grows the
                // current slot. Backward: slideProgress runs from 1 to 0 and position is the page
                // after the current one.
                int position = currentPosition - 1;
                if (scrollForward) {
                    slideProgress = (Float) animation.getAnimatedValue();
                    animateSlide(large, position);
                } else {
                    slideProgress = 1.0f - (Float) animation.getAnimatedValue();
                    position = currentPosition + 1;
                    updateTabTranslation(position);
                }
                Logger.i("SlidingBookLayout","onAnimationUpdate scrollToCurrentTab");
                scrollToTab(position);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clipping goes back to the resting state: the old page is clipped, and the new
                // current page may draw into padding.
                animating = false;
                setClipping(prePosition, true);//都设置prePosition 动画执行完成需要置为true
                setClipping(currentPosition, false);// 都设置currentPosition 动画执行完成需要置为false
                viewPager.setEnable(true);
                Logger.i("SlidingBookLayout","animUpdateSlidingTab onAnimationEnd prePosition:" + prePosition + " currentPosition:" + currentPosition);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                Logger.i("SlidingBookLayout","animUpdateSlidingTab onAnimationStart prePosition:" + prePosition + " currentPosition:" + currentPosition);
                // Corner radii and listener styles update when the animation starts, so they do
                // not wait for its end.
                notifyPageChange(prePosition, currentPosition);
                if (scrollForward) {
                    setClipping(currentPosition - 1, false);
                    setClipping(currentPosition, false);
                } else {
                    setClipping(currentPosition + 1,false);
                    setClipping(currentPosition, false);
                    if (prePosition + 1 < tabCount) {
                        setClipping(prePosition + 1,true);
                    }
                }
            }
        });
        animator.start();
    }

}
