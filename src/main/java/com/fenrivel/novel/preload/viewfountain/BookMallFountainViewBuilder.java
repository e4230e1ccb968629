/*
 * Gives the NovelFountainViewBuilder base what it needs to build the view named book_mall_layout:
 * the application context, the StoreTheme style, and one of two layout resources chosen by a
 * feature switch.
 */
package com.fenrivel.novel.preload.viewfountain;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.base.view.fountain.NovelFountainViewBuilder;

import lib.novel.biz.feature.flag.FeatureSwitch;

public final class BookMallFountainViewBuilder extends NovelFountainViewBuilder {

    @Override
    public Context getContext() {
        return BaseApplication.getAppContext();
    }

    @Override
    public int getLayoutRes() {
        // Checked on every call, so the switch state at that moment decides which layout id is
        // returned.
        if (FeatureSwitch.SEARCH_FUNCTION.isEnable()) {
            return 2131558723;
        }else{
            return 2131558721;
        }
    }

    @Override
    public int getThemeRes() {
        return com.fenrivel.novel.feature.book_mall.R.style.StoreTheme;
    }

    @Override
    public String getLayoutName() {
        return "book_mall_layout";
    }
}
