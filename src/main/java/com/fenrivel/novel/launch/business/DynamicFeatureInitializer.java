/*
 * Runs a one-time feature setup, in the main process only. It forces the lazy helper instance to
 * exist, then relies on the helper's static initialized flag so the body runs once. That body
 * registers the quit-app hook when an app service is present, then calls initAll.
 */
package com.fenrivel.novel.launch.business;

import android.app.Application;

import com.ss.android.common.util.ToolUtils;

import shared.core.base.startup.Initializer;
import shared.core.biz.feature.FeatureInitHelper;
import shared.core.biz.launch.task.DynamicFeatureHelper;
import shared.core.biz.service.app.AppService;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicFeatureInitializer implements Initializer {

    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (ToolUtils.isMainProcess(application)) {
            // reading the lazy instance makes sure the helper exists
            Objects.requireNonNull((DynamicFeatureHelper) DynamicFeatureHelper.lazyInstance.getValue());

            // The flag is set before the work starts, so a second call in the same process skips
            // the work even if initAll throws.
            if (!DynamicFeatureHelper.initialized) {
                DynamicFeatureHelper.initialized = true;
                FeatureInitHelper featureInitHelper = FeatureInitHelper.INSTANCE;
                AppService appService = FeatureInitHelper.appService;
                if (appService != null) {
                    appService.registerQuitApp();
                }
                featureInitHelper.initAll();
            }
        }
    }
}
