/*
 * Declares a service that opens an activity from a Context the caller passes in, and publishes its
 * implementation through IMPL.
 */
package com.fenrivel.novel.component.impl.brickservice;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

import services.ServiceLocator;

public interface BsFeatureNeedMergeManifestService extends IService {

    void openActivity(Context context);

    final class CompanionObject {

        public static final CompanionObject INSTANCE = new CompanionObject();
    }

    CompanionObject Companion = CompanionObject.INSTANCE;

    /**
     * Resolved through ServiceLocator once, when the interface is initialized; callers share this
     * one reference.
     */
    BsFeatureNeedMergeManifestService IMPL = (BsFeatureNeedMergeManifestService) ServiceLocator.getService(BsFeatureNeedMergeManifestService.class);
}
