/*
 * Lambda singleton for a lazy holder. invoke opens the public key-value cache named
 * "ChapterProtectKvStore" with the application context, and ChapterProtectImpl uses it as its
 * SharedPreferences.
 */
package com.fenrivel.novel.advert.chapterprotect.impl;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.platform.base.cache.KvCacheMgr;

public final class KvStoreProvider extends Lambda implements Function0 {
    public static final KvStoreProvider INSTANCE = new KvStoreProvider();

    public KvStoreProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return KvCacheMgr.getPublic(BaseApplication.getContext(), "ChapterProtectKvStore");
    }
}
