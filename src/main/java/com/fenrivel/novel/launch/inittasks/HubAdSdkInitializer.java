/*
 * Startup task that runs HubAdSdkInitTask on a background thread, but only while
 * InitConfig.enabled is set. run passes the application from AppContextDelegator and this task to
 * InitDispatcher.dispatch.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.AppContextDelegator;

import lib.app.base.init.InitConfig;
import lib.app.base.init.InitDispatcher;
import lib.app.base.init.Initializer;
import lib.app.base.util.ThreadUtils;
import lib.sdk.startup.core.task.InitTask;

public final class HubAdSdkInitializer extends InitTask implements Initializer {
    @Override
    public void initialize(Application application) {
        if (InitConfig.enabled) {
            ThreadUtils.runInBackground(new HubAdSdkInitTask(application));
        }
    }

    @Override
    public void run() {
        InitDispatcher.dispatch(AppContextDelegator.INSTANCE.getApplication(), this);
    }
}
