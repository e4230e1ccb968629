/*
 * Declares a service with a single yes-or-no query, isXXX, and publishes one shared implementation
 * for callers.
 */
package com.fenrivel.novel.component.impl.brickservice;

import com.bytedance.news.common.service.manager.IService;

import services.ServiceLocator;

public interface BsConfigService extends IService {

    boolean isXXX();

    /**
     * Holds nothing but its single INSTANCE, which Companion below points at.
     */
    final class CompanionObject {

        public static final CompanionObject INSTANCE = new CompanionObject();
    }

    CompanionObject Companion = CompanionObject.INSTANCE;

    /**
     * Resolved once through ServiceLocator when the interface is initialized, and every caller
     * then reads the same reference.
     */
    BsConfigService IMPL = (BsConfigService) ServiceLocator.getService(BsConfigService.class);
}
