/*
 * Error handler for the set-special-push request. It shows a fixed toast and logs the throwable's
 * localized message under tag n. The throwable is read directly, so it must not be null.
 */
package com.fenrivel.novel.reader.recommend;

import io.reactivex.functions.Consumer;

import lib.novel.base.log.Logger;
import lib.novel.base.util.ToastUtils;
public final class SetPushErrorConsumer<T> implements Consumer {
    public static final SetPushErrorConsumer INSTANCE = new SetPushErrorConsumer<>();

    @Override
    public void accept(Object t2) {
        Throwable th = (Throwable) t2;
        ToastUtils.showToast(2131624079);
        Logger.info("n", new StringBuilder().append("setSpecialPushFailed: ").append(th.getLocalizedMessage()).toString());
    }
}
