/*
 * A service interface that declares six example feature entry points and exposes a shared
 * implementation looked up from ServiceLocator.
 */
package com.fenrivel.novel.component.aaaexample;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.news.common.service.manager.IService;

import services.ServiceLocator;

public interface NsAaaexampleApi extends IService {
    Companion Companion = NsAaaexampleApi.Companion.INSTANCE;
    /**
     * Resolved once when the interface is initialized; the field is final, so it keeps that first
     * lookup result.
     */
    NsAaaexampleApi IMPL = (NsAaaexampleApi) ServiceLocator.getService(NsAaaexampleApi.class);

    void featureA();

    void featureB();

    void featureC();

    boolean isXXX();

    void commonFeatureX(@NonNull Activity activity);

    void featureNeedMergeManifest(@NonNull Context context);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
