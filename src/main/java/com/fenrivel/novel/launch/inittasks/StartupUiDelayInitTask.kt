/*
 * Startup task that gets the series service from the service locator and runs its post-startup
 * initialisation.
 */
package com.fenrivel.novel.launch.inittasks

import android.app.Application
import com.fenrivel.baselib.sync.basetask.AbsInitTask
import com.fenrivel.novel.feature.series.ISeries
import services.ServiceLocator

class StartupUiDelayInitTask : AbsInitTask() {

    override fun doInitialize(application: Application) {
        ServiceLocator.get(ISeries::class).initAfterStartup()
    }
}
