/*
 * Lambda singleton passed to a lazy holder. invoke reads the server A/B value stored under
 * "low_user_lt_promote_test" and falls back to a model built with false and 1 when no server value
 * is available.
 */
package com.fenrivel.novel.advert.chapterprotect.impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lib.novel.biz.config.ABTestManager;
import lib.novel.base.config.model.LowUserLtPromoteTestModel;

public final class ChapterProtectConfigProvider extends Lambda implements Function0 {
    public static final ChapterProtectConfigProvider INSTANCE = new ChapterProtectConfigProvider();

    public ChapterProtectConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Object o = ABTestManager.getServerABValue("low_user_lt_promote_test", new LowUserLtPromoteTestModel(false, 1));
        return o;
    }
}
