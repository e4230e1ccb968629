/*
 * Declares a service with one action, showToast, and publishes the implementation that
 * ServiceLocator returns for it.
 */
package com.fenrivel.novel.component.impl.brickservice;

import com.bytedance.news.common.service.manager.IService;

import services.ServiceLocator;

public interface BsFeatureAService extends IService {

    void showToast();

    final class CompanionObject {

        public static final CompanionObject INSTANCE = new CompanionObject();
    }

    CompanionObject Companion = CompanionObject.INSTANCE;

    /**
     * Looked up a single time, at interface initialization, and shared by all callers.
     */
    BsFeatureAService IMPL = (BsFeatureAService) ServiceLocator.getService(BsFeatureAService.class);
}
