/*
 * Binds a header cell that shows a title and, only in the Novel tab, an optional subtitle. The
 * paddings and the item background depend on the tab scene and on the A/B value read under
 * "infinite_allow_expand_v415", with 1 as the default. Each read builds a new default config
 * before asking ABTestManager.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrivel.novel.R;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.jvm.internal.Intrinsics;

import app.core.feature.mall.ui.card.model.BookCardData;
import app.core.feature.mall.ui.card.model.BookCardItem;
import app.novel.core.settings.ABTestManager;
import app.novel.core.settings.config.ExpandAbConfig;

/**
 * tabScene2 and isNovelScene come from the constructor argument, while both padding methods read
 * the inherited tabScene field.
 */
public final class InfiniteHeaderHolder<T extends BookCardItem> extends BookMallHolder<T> {
    public final TabScene tabScene2;
    public final TextView subtitleView;
    public final TextView titleView;
    public final boolean isNovelScene;

    public static final class InfiniteHeaderData extends BookCardItem {
        /**
         * Not read or written anywhere in this holder.
         */
        public BookCardData cellHolder;

        public InfiniteHeaderData(CellViewData cellViewData) {
            super(cellViewData);
        }
    }

    @Override
    public float getTopPadding() {
        if (this.tabScene == TabScene.Novel) {
            ExpandAbConfig expandAbConfig = new ExpandAbConfig();
            expandAbConfig.setValue(1);
            Object config = ABTestManager.getAbValue("infinite_allow_expand_v415", expandAbConfig);
            Intrinsics.checkNotNullExpressionValue(config, "{\n                SsConf\u2026Y, default)\n            }");
            // In the Novel tab with the value 1 (also the default) this returns 20; any other
            // scene or value returns 14.
            if (((ExpandAbConfig) config).getValue() == 1) {
                return 20.0f;
            }
        }
        return 14.0f;
    }

    @Override
    public float getBottomPadding() {
        if (this.tabScene == TabScene.Novel) {
            ExpandAbConfig expandAbConfig = new ExpandAbConfig();
            expandAbConfig.setValue(1);
            Object config = ABTestManager.getAbValue("infinite_allow_expand_v415", expandAbConfig);
            Intrinsics.checkNotNullExpressionValue(config, "{\n                SsConf\u2026Y, default)\n            }");
            // Same check as getTopPadding; when it passes this returns 12, otherwise 14, so a
            // Novel header with the value at 1 gets 20 on top and 12 below.
            if (((ExpandAbConfig) config).getValue() == 1) {
                return 12.0f;
            }
        }
        return 14.0f;
    }

    public InfiniteHeaderHolder(ViewGroup viewGroup, TabScene tabScene) {
        super(R.layout.item_mall_infinite_header, viewGroup);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(tabScene, "tabScene");
        this.tabScene2 = tabScene;
        this.titleView = (TextView) this.itemView.findViewById(2131362623);
        this.subtitleView = (TextView) this.itemView.findViewById(2131362624);
        // Worked out once here, so bind does not have to compare scenes each time.
        this.isNovelScene = tabScene == TabScene.Novel;
    }

    @Override
    public void bind(T data, int i) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bind(data, i);
        if (this.isNovelScene) {
            ExpandAbConfig expandAbConfig = new ExpandAbConfig();
            expandAbConfig.setValue(1);
            Object config = ABTestManager.getAbValue("infinite_allow_expand_v415", expandAbConfig);
            Intrinsics.checkNotNullExpressionValue(config, "{\n                SsConf\u2026Y, default)\n            }");
            // The background is only set when the view has none yet, so a reused holder keeps the
            // background it was first given.
            if (((ExpandAbConfig) config).getValue() == 1 && this.itemView.getBackground() == null) {
                this.itemView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_mall_item_novel));
            }
        }
        this.titleView.setText(data.getCellName());
        // The subtitle is only handled for InfiniteHeaderData; for other items its view keeps
        // whatever the last bind left in it.
        if (data instanceof InfiniteHeaderData) {
            boolean showSubtitle = false;
            if (this.isNovelScene) {
                CharSequence subTitle = data.getSubTitle();
                // Outside the Novel tab the subtitle stays hidden even when it has text; inside
                // it, a null or empty subtitle hides it.
                showSubtitle = subTitle != null && subTitle.length() != 0;
            }
            if (showSubtitle) {
                TextView textView = this.subtitleView;
                if (textView != null) {
                    textView.setVisibility(0);
                }
            } else {
                TextView textView2 = this.subtitleView;
                if (textView2 != null) {
                    textView2.setVisibility(8);
                }
            }
            TextView textView3 = this.subtitleView;
            if (textView3 != null) {
                // The text is set even when the view is hidden.
                textView3.setText(data.getSubTitle());
            }
        }
    }

    @Override
    public String getModuleType() {
        return "feed";
    }
}
