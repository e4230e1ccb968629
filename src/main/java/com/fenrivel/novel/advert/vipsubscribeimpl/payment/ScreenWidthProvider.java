/*
 * A zero-argument function singleton that returns the current screen width from the application
 * context; PlanRvAdapter passes INSTANCE to LazyUtils.lazy.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.payment;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import common.novel.base.util.ScreenUtils2;
/**
 * 获取屏幕宽度的实现
 */
public final class ScreenWidthProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final ScreenWidthProvider INSTANCE = new ScreenWidthProvider();

    public ScreenWidthProvider() {
        // Passes 0 as the arity, matching Function0.
        super(0);
    }

    @Override
    public Integer invoke() {
        return ScreenUtils2.getScreenWidth(BaseApplication.getContext());
    }
}
