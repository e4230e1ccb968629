/*
 * Reports a book impression once for one book in a post card. Before each draw of the book's view,
 * it checks whether the view is on screen. The first time it is, it marks the BookInfo as shown,
 * sends a book-show event with the post id through the outer adapter's BookMallHolder, and
 * unregisters itself. The flag lives on the BookInfo, so a listener added later for an already
 * reported book only removes itself.
 */
package com.fenrivel.novel.pages.bookmall.holder.community.adapter;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;

import kotlin.jvm.internal.Intrinsics;

import lib.novel.base.event.EventParams;
import app.core.novel.bookmall.model.cell.BookMallData;
import shared.core.biz.mall.model.book.BookInfo;
import app.core.biz.bookmall.holder.data.post.PostItem;

// Reports the first book of a card once, as soon as the card is drawn on screen.
public final class BookImpressionListener implements ViewTreeObserver.OnPreDrawListener {
    public final BookInfo info;
    public final PostCommunityItemAdapterV3.ViewHolder.BaseBookViewHolder holder;
    public final PostCommunityItemAdapterV3 outer;

    public BookImpressionListener(BookInfo bookInfo, PostCommunityItemAdapterV3.ViewHolder.BaseBookViewHolder baseBookViewHolder, PostCommunityItemAdapterV3 postCommunityItemAdapterV3) {
        this.info = bookInfo;
        this.holder = baseBookViewHolder;
        this.outer = postCommunityItemAdapterV3;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        if (!this.info.shown) {
            Rect rect = new Rect();
            boolean globalVisibleRect = this.holder.itemView.getGlobalVisibleRect(rect);
            int[] iArr = new int[2];
            this.holder.itemView.getLocationOnScreen(iArr);
            // A screen location of exactly (0,0) is not counted as visible, so the report waits
            // until the view sits anywhere else.
            boolean z = iArr[0] == 0 && iArr[1] == 0;
            if (globalVisibleRect && !z) {
                // Set before reporting, so no later pass and no other listener on the same
                // BookInfo reports it again.
                this.info.shown = true;
                BookMallHolder bookMallHolder = this.outer.bookMallHolder;
                Object obj = bookMallHolder.boundData;
                Intrinsics.checkNotNullExpressionValue(obj, "bookMallHolder.boundData");
                BookMallData bookMallData = (BookMallData) obj;
                // This is the card's position in the outer row, handed down through BooksAdapter,
                // not the book's index in the strip.
                int i = this.holder.position;
                PostCommunityItemAdapterV3.ViewHolder.BaseBookViewHolder baseBookViewHolder = this.holder;
                EventParams eventParams = new EventParams();
                PostItem data = baseBookViewHolder.post;
                PostItem data2 = data instanceof PostItem ? data : null;
                // post_id is null when the holder has no post.
                eventParams.put("post_id", data2 != null ? data2.postId : null);
                BookMallHolder.reportBookShow(bookMallHolder, bookMallData, this.info, i, null, eventParams, 8, null);
                this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets every frame draw; until one of the two branches removes it, the
        // listener runs before each frame.
        return true;
    }
}
