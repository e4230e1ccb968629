/*
 * A horizontal scroll strip of cover views kept in step with a ViewPager. BannerAdapter.setData
 * builds one SimpleDraweeView per book inside itemContainer, records an ItemHolder for each and
 * lets the subclass size it. bindViewPager forwards scroll progress to scrollToItem and page
 * selections to select. select rebinds every holder and hands the listener colours picked by
 * position. A tap on a cover goes through the pager, so both strip and pager change selection
 * along one path. selectedPosition is shared by the adapter and select.
 */
package com.fenrivel.novel.pages.base.bookdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.ArrayList;
import java.util.List;

import common.base.business.page.detail.listener.SlidingBookListener;

/**
 * A strip of book covers above a pager of book pages, bound to that pager: the pager's scrolling
 * moves the strip, the selected cover is drawn larger, and a tap on a cover turns the pager to its
 * book. The listener hears each selection with the colours of the selected book.
 */
public abstract class BaseBindViewPageSlideBannerView extends HorizontalScrollView {
    /**
     * Five colours reused in turn by position modulo the length, so position 7 takes index 2. They
     * serve both as cover backgrounds and as the listener's colours.
     */
    private static final int[] HEADER_COLORS = {0xFF3D5A80, 0xFF6D597A, 0xFF2A9D8F, 0xFFB5651D, 0xFF8D3B72};

    public final Context context;
    public String tag = "BaseBindViewPageSlideBannerView";
    public final LinearLayout itemContainer;
    public final List<ItemHolder> itemHolders = new ArrayList<>();
    public final BannerAdapter adapter = new BannerAdapter();
    public ViewPager viewPager;
    public int selectedPosition;
    public float itemWidth;
    public float itemHeight;
    public float selectedItemWidth;
    public float selectedItemHeight;
    public float itemBottomPadding;
    public float normalAlpha = 0.6f;
    public float selectedAlpha = 1.0f;
    private SlidingBookListener listener;

    public BaseBindViewPageSlideBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Sizes are dp scaled by density: at density 3.0 an item is 180 by 240 px and the selected
        // one is 216 by 288 px.
        float density = context.getResources().getDisplayMetrics().density;
        itemWidth = 60 * density;
        itemHeight = 80 * density;
        selectedItemWidth = 72 * density;
        selectedItemHeight = 96 * density;
        // This is the height the selected item gains over a normal one: (96 - 80) dp, which is 48
        // px at density 3.0.
        itemBottomPadding = selectedItemHeight - itemHeight;
        setHorizontalScrollBarEnabled(false);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView takes a single direct child, so one horizontal layout holds every
        // cover.
        addView(itemContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public abstract String getSimpleName();

    /** Sizes the item's view for whether it is the selected one. */
    public abstract void bindItemView(ItemHolder holder, int pos, boolean animate);

    public abstract void scrollToItem(int currentItem, boolean smoothScroll, float offsetProgress);

    public abstract void onScrolled(int newLeft, int oldLeft);

    public BannerAdapter getAdapter() {
        return adapter;
    }

    public void setSlidingBookListener(SlidingBookListener slidingBookListener) {
        this.listener = slidingBookListener;
    }

    public void bindViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions beyond the covers built so far are skipped, so scrollToItem only ever
                // sees an index that has a holder.
                if (position < itemHolders.size()) {
                    scrollToItem(position, true, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /** Draws the cover at the position as the selected one and tells the listener. */
    public void select(int position) {
        // The old position is captured before it is overwritten, so the listener hears both the
        // old and the new one.
        int last = selectedPosition;
        selectedPosition = position;
        // Every holder is rebound with animate true, so bindItemView can compare each index with
        // the new selectedPosition.
        for (int i = 0; i < itemHolders.size(); i++) {
            bindItemView(itemHolders.get(i), i, true);
        }
        if (listener != null) {
            // The header and two of the drawables take the position's colour and the rest are
            // white; position 5 wraps to index 0.
            Drawable header = new ColorDrawable(HEADER_COLORS[position % HEADER_COLORS.length]);
            int color = HEADER_COLORS[position % HEADER_COLORS.length];
            listener.onTabChanged(last, position, header, new ColorDrawable(Color.WHITE), new ColorDrawable(color),
                    new ColorDrawable(color), Color.WHITE, color);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Every scroll of the strip reaches the subclass here, whether it comes from a fling or
        // from scrollToItem.
        onScrolled(l, oldl);
    }

    private void bindCover(ItemHolder holder, Object item) {
        // Items are held as Object. Only ApiBookInfo entries get a description and a picture; a
        // null or empty thumbUrl leaves the background colour showing.
        if (item instanceof ApiBookInfo) {
            ApiBookInfo book = (ApiBookInfo) item;
            holder.view.setContentDescription(book.name);
            if (book.thumbUrl != null && !book.thumbUrl.isEmpty()) {
                holder.view.setImageURI(book.thumbUrl);
            }
        }
    }

    /** A cover of the strip. */
    public static class ItemHolder {
        public final SimpleDraweeView view;

        public ItemHolder(SimpleDraweeView view) {
            this.view = view;
        }
    }

    /** The books of the strip. */
    public final class BannerAdapter {
        private final List<Object> items = new ArrayList<>();

        public int getItemCount() {
            return items.size();
        }

        /** New books, the selection kept. */
        public void setItems(List<?> books) {
            // Rebuilds every cover, passing the current selectedPosition through unchanged.
            setData(books, selectedPosition);
        }

        public void setData(List<?> books, int selected) {
            // This is a full rebuild: the old cover views and holders are dropped, so any
            // ItemHolder kept from before no longer belongs to the strip.
            items.clear();
            items.addAll(books);
            selectedPosition = selected;
            itemContainer.removeAllViews();
            itemHolders.clear();
            for (int i = 0; i < items.size(); i++) {
                SimpleDraweeView cover = new SimpleDraweeView(context);
                cover.setBackgroundColor(HEADER_COLORS[i % HEADER_COLORS.length]);
                // Copied to a final local so that each click lambda captures its own index.
                final int position = i;
                cover.setOnClickListener(v -> {
                    if (viewPager != null) {
                        // This only moves the pager; the strip's selection then follows through
                        // onPageSelected, once bindViewPager has run.
                        viewPager.setCurrentItem(position, true);
                    }
                });
                // Every cover starts at the normal size, and bindItemView then adjusts it for the
                // selection without animation.
                itemContainer.addView(cover, new LinearLayout.LayoutParams((int) itemWidth, (int) itemHeight));
                ItemHolder holder = new ItemHolder(cover);
                itemHolders.add(holder);
                bindCover(holder, items.get(i));
                bindItemView(holder, i, false);
            }
        }

        public void updateItem(int position, Object book) {
            // position must be an existing index; only the picture and description change, not the
            // size or background.
            items.set(position, book);
            bindCover(itemHolders.get(position), book);
        }
    }
}
