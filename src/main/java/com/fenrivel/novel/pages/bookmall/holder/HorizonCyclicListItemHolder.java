/*
 * Shows a book-mall card whose centred carousel of book covers drives a text block (title, author,
 * summary) for the book in the middle. A ViewPager2 is given an adapter that reports
 * Integer.MAX_VALUE items and maps each virtual position onto the book list by modulo, and
 * bindData starts it about a hundred laps in so both directions can be swiped. A page-change
 * callback fades the cover and badges out when a swipe begins. Once the pager settles, it fades
 * the text block out with a listener that receives the settled book, then fades the cover and
 * badges back in. A page transformer shrinks, dims and lowers side pages, and taps on the text
 * open the centred book and send reports.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.R;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelShowType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import common.media.image.config.ImageConfig;
import common.novel.base.anim.BezierInterpolator;
import lib.novel.base.event.EventParams;
import app.core.base.util.ScreenUtils;
import common.novel.biz.report.BookReportHelper;
import common.novel.biz.anim.BookMallAnimUtils;
import core.shared.main.mall.model.cell.BookCell;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.bookmall.model.book.BookBase;
import shared.core.biz.mall.model.book.BookInfo;
import common.novel.biz.mall.holder.listener.BookCoverClickListener;
import common.novel.biz.mall.holder.listener.BookCoverLongClickListener;
import common.novel.biz.mall.holder.listener.PageAnimatorListener;
import common.novel.biz.image.ImageLoader;
import common.novel.biz.stat.BookStatReporter;
import common.ui.view.ext.ViewUtils;

import java.util.List;

/**
 * The holder keeps per-swipe state in hasPageScrolled and isFirstPage, which both the page
 * callback and bindData touch, so the two must agree on when a gesture starts and ends.
 */
public final class HorizonCyclicListItemHolder extends AbsMallBookCardHolder<HorizonCyclicListItemHolder.HorizonCyclicBookData> {
    public static boolean sHasAutoScrolled = false;
    public final ViewPager2 pager;
    public final LinearLayout infoContainer;
    public final TextView titleView2;
    public final TextView authorView;
    public final TextView summaryView;
    public final SimpleDraweeView coverView;
    public final ImageView badgeLeftView;
    public final ImageView badgeRightView;

    /**
     * Rebuilt on every bindData with the newly bound book list; onBindViewHolder reads its list,
     * not the card's data.
     */
    public HorizonCyclicAdapter cyclicAdapter;
    /**
     * Both info-container animators are recreated each time the pager goes idle; the old ones are
     * cancelled first so two fades never fight over the same alpha.
     */
    public ObjectAnimator pageChangeFadeOut;
    public ObjectAnimator pageChangeFadeIn;
    /**
     * Cubic Bézier easing shared by every fade in this card, with control points (0.25, 0.1) and
     * (0.25, 1).
     */
    public BezierInterpolator fadeInterpolator = new BezierInterpolator(0.25, 0.1, 0.25, 1);
    /**
     * True from the first counted onPageScrolled of a gesture until the pager returns to idle; it
     * limits the fade-out and the swipe report to once per gesture.
     */
    public boolean hasPageScrolled;
    /**
     * Set again in bindData right before the programmatic jump, so the onPageScrolled that jump
     * produces is skipped and does not fade the cover or report a swipe.
     */
    public boolean isFirstPage = true;
    public RecyclerView pagerRecyclerView = null;
    public final AnimatorSet coverAnimSet;
    public final AnimatorSet titleAnimSet;
    public final AnimatorSet badgeLeftAnimSet;
    public final AnimatorSet badgeRightAnimSet;

    public HorizonCyclicListItemHolder(
            ViewGroup parent) {
        super(R.layout.item_bookmall_horizon_cyclic, parent);
        pager = this.itemView.findViewById(R.id.pager);
        infoContainer = this.itemView.findViewById(R.id.layout_right);
        titleView2 = this.itemView.findViewById(R.id.title);
        authorView = this.itemView.findViewById(R.id.author);
        summaryView = this.itemView.findViewById(R.id.summary);
        coverView = this.itemView.findViewById(R.id.cover);
        badgeLeftView = this.itemView.findViewById(R.id.left_badge);
        badgeRightView = this.itemView.findViewById(R.id.right_badge);

        // ViewPager2 keeps its pages in a child RecyclerView at index 0; it is looked up only to
        // change padding and clipping, and stays null if the child is of another type.
        View internalRecyclerViewItem = pager.getChildAt(0);  // 获取到的是 recyclerview
        pagerRecyclerView = internalRecyclerViewItem instanceof RecyclerView ? (RecyclerView) internalRecyclerViewItem : null;

        // Side padding that leaves a 120dp-wide slot in the middle of the screen. Example: a
        // 1080px screen at density 3 gives (1080 - 360) / 2 = 360px on each side.
        int padding = (ScreenUtils.getScreenWidth(this.getContext()) - ViewUtils.dp2px(this.getContext(), 120.0f)) / 2;
        if (pagerRecyclerView != null){
            pagerRecyclerView.setPadding(padding, 0, padding, 0);
        }
        // With clipping off, the pages to the left and right of the centre draw into the padding,
        // so the neighbouring covers peek in.
        if (pagerRecyclerView != null){
            pagerRecyclerView.setClipToPadding(false);
        }

        // The callback reads boundData at each event instead of capturing it, so it always acts on
        // whatever cell is currently bound and does nothing while none is.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                BookCell bookCell = boundData;
                if (bookCell != null){
                    if (isFirstPage) {  // 忽略首次滑动
                        isFirstPage = false;
                    } else {
                        // 滑动的时候：设置 cover left-badge right-badge 的 alpha 渐变
                        if (!hasPageScrolled) {
                            // 判断，如果有动画在执行的情况下 finish
                            if (coverAnimSet.isRunning()) {
                                // Any running fade is cancelled before the set is rebuilt, because
                                // an AnimatorSet that is still running would keep driving the old
                                // alpha values.
                                coverAnimSet.cancel();
                            }
                            if (titleAnimSet.isRunning()) {
                                titleAnimSet.cancel();
                            }
                            if (badgeLeftAnimSet.isRunning()) {
                                badgeLeftAnimSet.cancel();
                            }
                            if (badgeRightAnimSet.isRunning()) {
                                badgeRightAnimSet.cancel();
                            }

                            // The cover and both badges go from fully visible to hidden in 150ms
                            // while the user drags.
                            ObjectAnimator fadeCoverAlpha = ObjectAnimator.ofFloat(coverView, "alpha", 1f, 0f);
                            ObjectAnimator fadeBadgeLeftAlpha = ObjectAnimator.ofFloat(badgeLeftView, "alpha", 1f, 0f);
                            ObjectAnimator fadeBadgeRightAlpha = ObjectAnimator.ofFloat(badgeRightView, "alpha", 1f, 0f);

                            // 封面与两侧标签一起淡出
                            coverAnimSet.play(fadeCoverAlpha).with(fadeBadgeLeftAlpha).with(fadeBadgeRightAlpha);
                            coverAnimSet.setDuration(150);
                            coverAnimSet.setInterpolator(fadeInterpolator);
                            // Started through the shared helper rather than start() directly.
                            BookMallAnimUtils.safeStart(coverAnimSet);
                        }

                        // Fake drags are excluded, so only a real finger swipe is reported, and
                        // only once per gesture.
                        if (!pager.isFakeDragging() && !hasPageScrolled) {  // onPageScrolled 会回调多次，但是手势滑动的场景，只需要上报一次即可
                            // The virtual page index wraps onto the real list. Example: item 502
                            // with 5 books is book 2. An empty list would throw
                            // ArithmeticException here, so the card needs at least one book.
                            int bookIndex = pager.getCurrentItem() % bookCell.getBookList().size();
                            BookInfo book = bookCell.getBookList().get(bookIndex);
                            BookMallHolder.reportModuleClick(HorizonCyclicListItemHolder.this, bookCell, "right_slide", book.bookId, null, null, null, null, null, null, null, null, 0, 4088, null);
                        }
                        // Set even when no report was sent, so later onPageScrolled calls in the
                        // same gesture skip both the fade-out and the report.
                        hasPageScrolled = true;
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                BookCell bookCell = boundData;
                if (bookCell != null) {
                    // 停止滑动：pageChangeFadeOut 渐变消失，设置alpha，设置book信息，pageChangeFadeIn 渐变出现，
                    //  同时要重新设置 cover title left-badge right-badge 的alpha, 恢复初始状态
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // Resolved at idle, so the book handed to the fade-out listener is the one
                        // the pager finally settled on, not the one under the finger at the start.
                        int pos = pager.getCurrentItem() % bookCell.getBookList().size();
                        BookInfo book = bookCell.getBookList().get(pos);

                        // 判断，如果有动画在执行的情况下 finish
                        if (pageChangeFadeOut != null && pageChangeFadeOut.isRunning()) {
                            // Fades left over from a previous quick swipe are stopped before the
                            // new pair is built.
                            pageChangeFadeOut.cancel();
                        }
                        if (pageChangeFadeIn != null && pageChangeFadeIn.isRunning()) {
                            pageChangeFadeIn.cancel();
                        }

                        // titleView, authorView, summaryView 设置alpha
                        pageChangeFadeOut = ObjectAnimator.ofFloat(infoContainer, "alpha", 1f, 0f);
                        // The fade-in is only configured here; it is not started in this callback,
                        // while the fade-out starts immediately with the listener that receives
                        // the settled book.
                        pageChangeFadeIn = ObjectAnimator.ofFloat(infoContainer, "alpha", 0f, 1f);

                        if (pageChangeFadeIn != null) {
                            pageChangeFadeIn.setDuration(150);
                            pageChangeFadeIn.setInterpolator(fadeInterpolator);
                        }
                        if (pageChangeFadeOut != null) {
                            pageChangeFadeOut.setDuration(150);
                            pageChangeFadeOut.setInterpolator(fadeInterpolator);
                            // The listener gets the holder and the settled book, so whatever it
                            // does when the fade-out ends works on the new centre page.
                            pageChangeFadeOut.addListener(new PageAnimatorListener(HorizonCyclicListItemHolder.this, book));
                            pageChangeFadeOut.start();
                        }
                        // Cleared so the next drag fades the cover out and reports the swipe
                        // again.
                        hasPageScrolled = false;

                        // coverAnimSet titleAnimSet left-badge right-badge 开始动画
                        if (coverAnimSet.isRunning()) {
                            // The same four sets used for the fade-out are reused for the fade-in,
                            // so a fade-out still in flight is cancelled before alpha is driven
                            // back up.
                            coverAnimSet.cancel();
                        }
                        if (titleAnimSet.isRunning()) {
                            titleAnimSet.cancel();
                        }
                        if (badgeLeftAnimSet.isRunning()) {
                            badgeLeftAnimSet.cancel();
                        }
                        if (badgeRightAnimSet.isRunning()) {
                            badgeRightAnimSet.cancel();
                        }

                        // 封面延迟渐显
                        ObjectAnimator fadeCoverAlpha = ObjectAnimator.ofFloat(coverView, "alpha", 0f, 1f);
                        // The set named titleAnimSet drives the cover here: after a 150ms delay
                        // the cover returns from 0 to 1 over 300ms, letting the text fade start
                        // first.
                        fadeCoverAlpha.setDuration(300);
                        titleAnimSet.play(fadeCoverAlpha).after(150);
                        titleAnimSet.setInterpolator(fadeInterpolator);
                        BookMallAnimUtils.safeStart(titleAnimSet);

                        // 直接设置 标签badge 展示
                        ObjectAnimator fadeBadgeLeftAlpha = ObjectAnimator.ofFloat(badgeLeftView, "alpha", 0f, 1f);
                        // The left badge fades in over 300ms with no delay, while the right badge
                        // waits 150ms like the cover.
                        badgeLeftAnimSet.play(fadeBadgeLeftAlpha);
                        badgeLeftAnimSet.setDuration(300);
                        badgeLeftAnimSet.setInterpolator(fadeInterpolator);
                        BookMallAnimUtils.safeStart(badgeLeftAnimSet);

                        ObjectAnimator fadeBadgeRightAlpha = ObjectAnimator.ofFloat(badgeRightView, "alpha", 0f, 1f);
                        fadeBadgeRightAlpha.setDuration(300);
                        // A 150ms delay followed by a 300ms fade ends the right badge at 450ms, at
                        // the same time as the cover.
                        badgeRightAnimSet.play(fadeBadgeRightAlpha).after(150);
                        badgeRightAnimSet.setInterpolator(fadeInterpolator);
                        BookMallAnimUtils.safeStart(badgeRightAnimSet);
                    }
                }
            }
        });

        // The cover image is loaded from a fixed asset at construction time, not from the bound
        // book.
        ImageLoader.INSTANCE.loadImage(this.coverView, "img_415_bookmall_book_top.png", ImageConfig.SCALE_TYPE);
        // The four sets are assigned only after the callback is registered; this works because the
        // callback cannot fire until the holder is bound and laid out.
        coverAnimSet = new AnimatorSet();
        titleAnimSet = new AnimatorSet();
        badgeLeftAnimSet = new AnimatorSet();
        badgeRightAnimSet = new AnimatorSet();
    }

    /**
     * Each bind replaces the adapter, so the pager rebuilds its pages for the new list instead of
     * reusing pages from the previous cell.
     */
    @Override
    public void bindData(HorizonCyclicBookData data, int position) {
        super.bindData(data, position);

        int listSize = data.getBookList().size();
        // The middle book (the left one of the two middles for an even count) is shown first.
        // Example: 5 books give index 2, and 4 books give index 1.
        int startPos = (listSize - 1) / 2;
        // Starting 100 full laps in leaves room to swipe left, while the page still maps back to
        // startPos. Example: 5 books give 2 + 500 = 502, and 502 % 5 = 2.
        int firstPage = startPos + 100 * data.getBookList().size();
        BookInfo book = data.getBookList().get(startPos);
        titleView2.setText(book.bookName);
        authorView.setText(book.author);
        summaryView.setText(book.summary);

        this.cyclicAdapter = new HorizonCyclicAdapter(data.getBookList());

        pager.setAdapter(this.cyclicAdapter);
        // Two pages are kept on each side so the peeking neighbours and the transformer's outer
        // range are already laid out.
        pager.setOffscreenPageLimit(2);
        pager.setPageTransformer(new HorizonVpPageTransformer());
        // While a fake drag is running, the current page is left alone, so the jump to the start
        // page and the reset of isFirstPage happen only when no fake drag is under way.
        boolean oneWayDrag = !(pager.isFakeDragging());
        if (oneWayDrag){  // 滑动正在被处理，当前 hold 不进行 滑动方向的设置
            isFirstPage = true;
            // No smooth scroll, so the card jumps straight to the middle book without animating a
            // hundred laps.
            pager.setCurrentItem(firstPage, false);
        }


        // The title, author and summary share one handler, so tapping any of them opens the book
        // that is centred at the moment of the tap.
        if (titleView2 != null) {
            ViewUtils.setClickListener(titleView2, new Function0() {
                @Override
                public Object invoke() {
                    reportBookClick(HorizonCyclicListItemHolder.this, data);
                    return Unit.INSTANCE;
                }
            });
        }
        if (authorView != null) {
            ViewUtils.setClickListener(authorView, new Function0() {
                @Override
                public Object invoke() {
                    reportBookClick(HorizonCyclicListItemHolder.this, data);
                    return Unit.INSTANCE;
                }
            });
        }
        if (summaryView != null) {
            ViewUtils.setClickListener(summaryView, new Function0() {
                @Override
                public Object invoke() {
                    reportBookClick(HorizonCyclicListItemHolder.this, data);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public String getModuleType() {
        return "single_highlight";
    }

    /**
     * The book is read from the pager's current item when the tap happens, so it always matches
     * the centred cover, not the one shown at bind time.
     */
    public static final void reportBookClick(HorizonCyclicListItemHolder holder, HorizonCyclicBookData data) {
        int bookIndex = holder.pager.getCurrentItem() % data.getBookList().size();
        BookInfo book = data.getBookList().get(bookIndex);
        EventParams params = new EventParams();
        params.paramMap.put("tab_name", "discover");
        params.paramMap.put("detail_type", "page");
        params.paramMap.put("book_id", book.bookId);
        params.paramMap.put("genre", book.genre);
        params.paramMap.put("card_id", data.getCellId());
        params.paramMap.put("bookstore_id", holder.getBookstoreId());
        params.paramMap.put("module_name", data.getCellEngName());
        params.paramMap.put("module_rank", String.valueOf(holder.getModuleRank()));
        params.paramMap.put("page_type", "home_page");
        params.paramMap.put("rank", book.rank);
        params.paramMap.put("is_inter_feed", "0");
        params.paramMap.put("category_name", "Novels");
        params.addParam("module_type", "single_highlight");
        params.paramMap.put("if_tag_show", book.tagShown ? "1" : "0");

        // The source stays empty unless the cell is one of the two rank-list show types, in which
        // case it becomes "bookmall_rank".
        String from = "";
        if (data.getCellType() == NovelShowType.WD_RANKLIST.getValue() || data.getCellType() == NovelShowType.RANK_LIST.getValue()){
            from = "bookmall_rank";
        }

        // The whole book list is passed along with the chosen book when the book is opened,
        // followed by the module-click report and the stat report for the same book.
        BookReportHelper.openBook(
                BookReportHelper.INSTANCE,
                holder.getContext(), book.bookId, params, from, 0, 0, false,
                book.genre,
                null, null, false,
                data.getBookList(),
                null, null, null, null,
                null, null, 259952
        );
        BookMallHolder.reportModuleClick(holder, data, "book_info", book.bookId, null, null, null, null, null, null, null, null, 0, 4088, null);

        // Stat
        BookStatReporter.INSTANCE.report(book.bookId, book.genre, String.valueOf(data.getChannelId()), null);
    }


    /**
     * An inner class, so it can reach the outer holder and its boundData when binding each page.
     */
    public final class HorizonCyclicAdapter extends RecyclerView.Adapter {

        public List<BookInfo> bookList;

        public HorizonCyclicAdapter(List<BookInfo> bookInfoList) {
            super();
            this.bookList = bookInfoList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_horizon_book_template, parent, false);
            return new HorizonCyclicAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HorizonCyclicAdapter.ViewHolder viewHolder = (HorizonCyclicAdapter.ViewHolder)holder;
            // The adapter position is virtual; modulo maps it onto a real book. Example: position
            // 7 with 3 books is book 1.
            int bookIndex = position % this.bookList.size();
            // viewHolder 和 cellHolder 展开绑定
            BookMallHolder.bindBookCover(HorizonCyclicListItemHolder.this, viewHolder.coverView, bookList.get(bookIndex), false, false, null, 24, null);

            HorizonCyclicListItemHolder cellHolder = HorizonCyclicListItemHolder.this;
            View itemView = viewHolder.itemView;
            BookInfo book = this.bookList.get(bookIndex);
            Object data = HorizonCyclicListItemHolder.this.boundData;
            // The click listeners receive both the virtual position and the real index, and
            // boundData is cast to BookMallData, so the bound cell must be of that type.
            BookMallHolder.setCellClickListener$default(cellHolder, itemView, book, (BookMallData)data, bookList.get(bookIndex).rank, e0.s.h.j0(this.bookList), null, new BookCoverClickListener(HorizonCyclicListItemHolder.this, position, this, bookIndex), new BookCoverLongClickListener(HorizonCyclicListItemHolder.this, position, this, bookIndex), null, 256, null);
            BookBase baseBook = bookList.get(bookIndex);
            Object showData = HorizonCyclicListItemHolder.this.boundData;
            BookMallHolder.reportBookShow(HorizonCyclicListItemHolder.this, viewHolder, baseBook, (BookMallData)showData, bookList.get(bookIndex).rank, null, 16, null);
        }

        @Override
        public int getItemCount() {
            // A near-endless item count is what makes the carousel cyclic; every access elsewhere
            // reduces the position by modulo.
            return Integer.MAX_VALUE;
        }

        /**
         * Holds only the cover view inflated from the template layout; the cast assumes the view
         * with that id is a BookCoverView.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {
            public BookCoverView coverView;

            public ViewHolder(View itemView) {
                super(itemView);
                View view = itemView.findViewById(R.id.book_cover);
                this.coverView = (BookCoverView)view;
            }
        }
    }


    /**
     * Adds nothing to BookCell; it only gives the holder a concrete data type.
     */
    public static final class HorizonCyclicBookData extends BookCell {
        public HorizonCyclicBookData(CellViewData cell) {
            super(cell);
        }
    }


    /**
     * Positions are in page widths from the centre: 0 is centred, ±1 is the neighbouring page.
     * Between -1 and 1 values blend linearly, and beyond that they are held or stepped.
     */
    public static final class HorizonVpPageTransformer implements ViewPager2.PageTransformer {
        /**
         * Side pages are drawn at 89% size, and alpha runs from 1 at the centre to 0.8 at one page
         * away and 0.64 from two pages on.
         */
        public final float sideScale = 0.89f;
        public final float fullAlpha = 1f;
        public final float sideAlpha = 0.8f;
        public final float edgeAlpha = 0.64f;
        public final int pageMarginPx;
        public final float verticalOffsetPx;
        public final float sideOffsetPx;

        public HorizonVpPageTransformer() {
            // Pixel sizes are fixed once from the application context, not from the page's own
            // context.
            pageMarginPx = ViewUtils.dp2px(BaseApplication.getAppContext(), 16.0f);
            verticalOffsetPx = ViewUtils.dp2px(BaseApplication.getAppContext(), 6.0f);
            sideOffsetPx = ViewUtils.dp2px(BaseApplication.getAppContext(), 4.0f);
        }

        @Override
        public void transformPage(View page, float position) {

            // 1. 左右位移
            if (position < -1){
                // For pages left of the neighbour, the step per page width shrinks by twice the
                // side offset. At -1 this gives -(16-8)-4 = -12dp, the same value as the middle
                // formula.
                page.setTranslationX(position * (pageMarginPx-2*sideOffsetPx) - sideOffsetPx);
            } else if (position < 1){
                // The inward offset grows with distance. Example: 0.5 gives 0.5 × (16 - 2) = 7dp,
                // and at 1 the result is 12dp, matching the right-hand formula.
                page.setTranslationX(position * (pageMarginPx-Math.abs(position)*sideOffsetPx));
            } else {
                // Mirror of the left-hand formula. At 1 this gives 8 + 4 = 12dp, and at 2 it gives
                // 20dp.
                page.setTranslationX(position * (pageMarginPx-2*sideOffsetPx) + sideOffsetPx);
            }

            // 2. 透明度变化，两边变淡
            if (position < -2){
                page.setAlpha(edgeAlpha);
            } else if (position < -1){
                // Linear from 0.64 at -2 to 0.8 at -1. Example: -1.5 gives 0.5 × 0.16 + 0.64 =
                // 0.72.
                page.setAlpha((position+2)*(sideAlpha-edgeAlpha) + edgeAlpha);
            } else if (position < 1){
                // Linear from 1 at the centre down to 0.8 at one page away. Example: 0.5 gives
                // 0.9.
                page.setAlpha((fullAlpha - Math.abs(position)*(fullAlpha-sideAlpha)));
            } else if (position < 2){
                // Mirror of the left ramp, from 0.8 at 1 to 0.64 at 2.
                page.setAlpha((-position+2)*(sideAlpha-edgeAlpha) + edgeAlpha);
            } else {
                page.setAlpha(edgeAlpha);
            }

            // 3. 缩放比例变化，两边变小
            if (position > -1 && position < 1) {
                // The scale shrinks linearly to 0.89 at one page away. Example: 0.5 gives 1 - 0.5
                // × 0.11 = 0.945.
                page.setScaleX(1 - Math.abs(position) * (1 - sideScale));
                page.setScaleY(1 - Math.abs(position) * (1 - sideScale));
            } else {
                // Every page at one page away or further keeps the side scale, so the outer pages
                // match the neighbours in size.
                page.setScaleX(sideScale);
                page.setScaleY(sideScale);
            }

            // 4. 两边部分下移，下移距离与 position 绝对值正相关
            if (position > -1 && position < 1) {
                // Side pages sink by up to 6dp. Example: 0.5 lowers the page by 3dp, and every
                // page from one page away on stays lowered by the full 6dp.
                page.setTranslationY(Math.abs(position) * verticalOffsetPx);
            } else {
                page.setTranslationY(verticalOffsetPx);
            }
        }



    }

}
