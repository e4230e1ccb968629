/*
 * Double-column short video card whose items have no background, built on
 * AbsShortVideoDoubleColumnsHolder, which calls these overrides for the item layout, item height
 * and item holders. Unlike the dark and light variants, it leaves item colors untransformed, turns
 * off title width reduction and uses a shorter 68 dp item. NoCardCellData adds nothing to the base
 * cell data and serves as the holder's type parameter.
 */
package com.fenrivel.novel.pages.bookmall.holder.shortvideo;

import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

import shared.core.biz.mall.model.book.BookInfo;

import java.util.List;

public final class InfiniteDoubleColumnsWithNoCardHolder extends AbsShortVideoDoubleColumnsHolder<InfiniteDoubleColumnsWithNoCardHolder.NoCardCellData> {

    public static final class NoCardCellData extends AbsShortVideoDoubleColumnsHolder.CellData {
        public NoCardCellData(CellViewData cellModel, List<BookInfo> list) {
            super(cellModel, list);
            Intrinsics.checkNotNullParameter(cellModel, "cellModel");
            Intrinsics.checkNotNullParameter(list, "list");
        }
    }

    public final class NoCardItemHolder extends AbsShortVideoDoubleColumnsHolder<NoCardCellData>.ItemHolder {
        public NoCardItemHolder(View cellView) {
            super(cellView);
            Intrinsics.checkNotNullParameter(cellView, "cellView");
        }

        @Override // com.fenrivel.novel.pages.bookmall.holder.shortvideo.AbsShortVideoDoubleColumnsHolder.ItemHolder
        public boolean hasBackground() {
            // With no background, the base item holder's background color resource is not needed
            // here.
            return false;
        }
    }

    public InfiniteDoubleColumnsWithNoCardHolder(ViewGroup parent) {
        // Uses the same card layout as the dark and light holders, with its own item layout.
        super(2131558898, parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.shortvideo.AbsShortVideoDoubleColumnsHolder
    public boolean shouldReduceTitleWidth() {
        // Titles keep their full width here, while the other two variants keep the base setting.
        return false;
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.shortvideo.AbsShortVideoDoubleColumnsHolder
    public int getItemHeightDp() {
        // 68 dp, which is 4 dp shorter than the dark and light variants.
        return 68;
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.shortvideo.AbsShortVideoDoubleColumnsHolder
    public int getItemLayoutRes() {
        return 2131558663;
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.shortvideo.AbsShortVideoDoubleColumnsHolder
    public AbsShortVideoDoubleColumnsHolder<NoCardCellData>.ItemHolder createItemHolder(View cellView) {
        Intrinsics.checkNotNullParameter(cellView, "cellView");
        // Created as an inner instance, so each item holder is tied to this card holder.
        return new NoCardItemHolder(cellView);
    }
}
