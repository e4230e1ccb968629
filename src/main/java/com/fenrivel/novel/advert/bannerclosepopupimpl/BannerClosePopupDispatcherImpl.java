/*
 * Opens the banner-close popup by building a route to "//banner_close_popup" and attaching the
 * book, chapter, chapter order, reader colour and position as intent extras. These use the same
 * keys that CloseBannerActivity reads back.
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl;

import android.content.Context;

import com.fenrivel.novel.advert.bannerclosepopupapi.BannerClosePopupDispatcher;

import h.a.n0.g_2;
import h.a.n0.h_2;

import kotlin.jvm.internal.Intrinsics;

public final class BannerClosePopupDispatcherImpl implements BannerClosePopupDispatcher {
    @Override // com.fenrivel.novel.advert.bannerclosepopupapi.BannerClosePopupDispatcher
    public void showBannerClosePopup(Context context, String bookId, String chapterId, int chapterOrder, int readerColor, String positionBuriedPoint) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(positionBuriedPoint, "positionBuriedPoint");
        // Only context and positionBuriedPoint are null-checked. A null bookId or chapterId still
        // goes in as an extra, and CloseBannerActivity turns it into an empty string.
        g_2 route = h_2.a(context, "//banner_close_popup");
        route.c_3.putExtra("book_id", bookId);
        route.c_3.putExtra("chapter_id", chapterId);
        route.c_3.putExtra("chapter_order", chapterOrder);
        route.c_3.putExtra("reader_color", readerColor);
        route.c_3.putExtra("position", positionBuriedPoint);
        route.d = 2130771984;
        route.e = 2130771985;
        route.b();
    }
}
