/*
 * Startup task that reads the Pangle WebView file-lock setting through SettingsManager and, when
 * the setting is enabled, calls PAGSdk.closeMultiWebViewFileLock. run passes the application from
 * AppContextDelegator and this task to InitDispatcher.dispatch, the same way HubAdSdkInitializer
 * does.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.fenrivel.baselib.sync.AppContextDelegator;
import com.fenrivel.novel.ssconfig.settings.IPangleWebViewFileLockConfigV360;

import lib.app.base.init.InitDispatcher;
import lib.app.base.init.Initializer;
import lib.app.base.util.Logger2;
import lib.app.novel.settings.SettingsManager;
import lib.app.novel.settings.model.PangleWebViewFileLockConfig;
import lib.sdk.startup.core.task.InitTask;

public final class PangleWebViewFileLockInitializer extends InitTask implements Initializer {
    @Override
    public void initialize(Application application) {
        PangleWebViewFileLockConfig config = (PangleWebViewFileLockConfig) SettingsManager.obtain(IPangleWebViewFileLockConfigV360.class);
        // With no stored setting, a default whose enabled flag is false is used, so the close call
        // is skipped; its second argument, 1, is not read here.
        if (config == null) {
            config = new PangleWebViewFileLockConfig(false, 1);
        }
        if (config.isEnabled()) {
            Logger2.info("PangleWebViewFileLockInitializer", "closeMultiWebViewFileLock");
            PAGSdk.closeMultiWebViewFileLock();
        }
    }

    @Override
    public void run() {
        InitDispatcher.dispatch(AppContextDelegator.INSTANCE.getApplication(), this);
    }
}
