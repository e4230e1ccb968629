/*
 * Light variant of the double-column short video card, built on AbsShortVideoDoubleColumnsHolder,
 * which calls these overrides for the item layout, a 72 dp item height and the item holders. Each
 * LightItemHolder passes its colors through ColorUtils.adjust with factors 0.06, 0.94 and 1.0 and
 * supplies its own background color resource. LightCellData adds nothing to the base cell data and
 * serves as the holder's type parameter.
 */
package com.fenrivel.novel.pages.bookmall.holder.shortvideo;

import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

import shared.core.base.util.ColorUtils;
import shared.core.biz.mall.model.book.BookInfo;

import java.util.List;

public final class InfiniteDoubleColumnsWithLightHolder extends AbsShortVideoDoubleColumnsHolder<InfiniteDoubleColumnsWithLightHolder.LightCellData> {

    public static final class LightCellData extends AbsShortVideoDoubleColumnsHolder.CellData {
        public LightCellData(CellViewData cellModel, List<BookInfo> list) {
            super(cellModel, list);
            Intrinsics.checkNotNullParameter(cellModel, "cellModel");
            Intrinsics.checkNotNullParameter(list, "list");
        }
    }

    public final class LightItemHolder extends AbsShortVideoDoubleColumnsHolder<LightCellData>.ItemHolder {
        public LightItemHolder(View cellView) {
            super(cellView);
            Intrinsics.checkNotNullParameter(cellView, "cellView");
        }

        @Override // com.fenrivel.novel.pages.bookmall.holder.shortvideo.AbsShortVideoDoubleColumnsHolder.ItemHolder
        public int transformColor(int color) {
            // The factors are passed as they stand; the dark variant uses 0.4 for both of the
            // first two, with the same last factor of 1.0.
            return ColorUtils.adjust(color, 0.06f, 0.94f, 1.0f);
        }

        @Override // com.fenrivel.novel.pages.bookmall.holder.shortvideo.AbsShortVideoDoubleColumnsHolder.ItemHolder
        public int getBackgroundColorRes() {
            // Background color resource for each item, read by the base item holder.
            return 2131100404;
        }
    }

    public InfiniteDoubleColumnsWithLightHolder(ViewGroup parent) {
        // Uses the same card layout as the dark and no-card holders; only the item layout, height
        // and colors differ.
        super(2131558898, parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.shortvideo.AbsShortVideoDoubleColumnsHolder
    public int getItemHeightDp() {
        // Item height in dp, read by the base holder.
        return 72;
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.shortvideo.AbsShortVideoDoubleColumnsHolder
    public int getItemLayoutRes() {
        return 2131558662;
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.shortvideo.AbsShortVideoDoubleColumnsHolder
    public AbsShortVideoDoubleColumnsHolder<LightCellData>.ItemHolder createItemHolder(View cellView) {
        Intrinsics.checkNotNullParameter(cellView, "cellView");
        // Created as an inner instance, so each item holder is tied to this card holder.
        return new LightItemHolder(cellView);
    }
}
