/*
 * An abstract FountainView builder that fixes the theme resource to the base library's AppTheme
 * style.
 */
package com.fenrivel.novel.base.view.fountain;

import com.bytedance.baselib.R;

import lib.sdk.view.fountain.builder.FountainView;

public abstract class NovelFountainViewBuilder extends FountainView.Builder {
    @Override
    public int getThemeResId() {
        return R.style.AppTheme;
    }
}
