/*
 * RxJava error consumer shared through one static instance; it casts the received value to
 * Throwable and logs its message under the exit-recommend tag.
 */
package com.fenrivel.novel.feature.bookreader.exit;

import io.reactivex.functions.Consumer;

import lib.app.common.util.Logger2;

public final class ExitRecommendHelper$ErrorLogger<T> implements Consumer {
    public static final ExitRecommendHelper$ErrorLogger INSTANCE = new ExitRecommendHelper$ErrorLogger<>();

    @Override
    public final void accept(Object obj) {
        Logger2.e("ExitRecommendManager", "getExitRecommendBookList failed, message: " + ((Throwable) obj).getMessage());
    }
}
