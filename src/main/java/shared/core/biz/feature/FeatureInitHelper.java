/*
 * Holds one shared instance whose initAll only writes an info log line, and a static appService
 * slot that other code may fill.
 */
package shared.core.biz.feature;

import android.util.Log;

import shared.core.biz.service.app.AppService;

/**
 * Initializes the installed dynamic feature modules. This build installs none (the tree has no
 * feature module), so initAll finds none to set up; appService is set only by a feature module.
 */
public final class FeatureInitHelper {
    public static final FeatureInitHelper INSTANCE = new FeatureInitHelper();
    public static AppService appService;

    private FeatureInitHelper() {
    }

    public void initAll() {
        Log.i("FeatureInitHelper", "no dynamic feature module installed");
    }
}
