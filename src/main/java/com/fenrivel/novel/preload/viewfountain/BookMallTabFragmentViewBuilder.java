/*
 * Gives the NovelFountainViewBuilder base the application context, the StoreTheme style, one fixed
 * layout resource and the name book_mall_tab_layout, with no runtime conditions.
 */
package com.fenrivel.novel.preload.viewfountain;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.base.view.fountain.NovelFountainViewBuilder;

public final class BookMallTabFragmentViewBuilder extends NovelFountainViewBuilder {

    @Override
    public Context getContext() {
        return BaseApplication.getAppContext();
    }

    @Override
    public int getLayoutRes() {
       return 2131558720;
    }

    @Override
    public int getThemeRes() {
        return com.fenrivel.novel.feature.book_mall.R.style.StoreTheme;
    }

    @Override
    public String getLayoutName() {
        return "book_mall_tab_layout";
    }
}
