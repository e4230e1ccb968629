/*
 * Shared error handler for the add-to-library request: it ignores the Throwable and only shows one
 * fixed toast.
 */
package com.fenrivel.novel.reader.recommend;

import io.reactivex.functions.Consumer;

import lib.novel.base.util.ToastUtils;
public final class AddLibraryErrorConsumer<T> implements Consumer {
    public static final AddLibraryErrorConsumer INSTANCE = new AddLibraryErrorConsumer<>();

    @Override
    public void accept(Object t2) {
        Throwable th = (Throwable) t2;
        ToastUtils.showToast(2131624395);
    }
}
