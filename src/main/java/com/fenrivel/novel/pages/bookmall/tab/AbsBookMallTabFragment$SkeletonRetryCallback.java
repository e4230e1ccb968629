/*
 * Wraps a no-argument action as a Kotlin Function0 that runs it and returns Unit. The tab fragment
 * uses it for the retry callback of the skeleton layout built by createSkeleton.
 */
package com.fenrivel.novel.pages.bookmall.tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The wrapped action's own return value is dropped, so invoke always yields Unit.INSTANCE.
 */
public final class AbsBookMallTabFragment$SkeletonRetryCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> action;

    public AbsBookMallTabFragment$SkeletonRetryCallback(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
