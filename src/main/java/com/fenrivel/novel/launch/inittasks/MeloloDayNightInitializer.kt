/*
 * Startup task that runs on the main thread and has the theme scene service apply its app-start
 * theme.
 */
package com.fenrivel.novel.launch.inittasks

import android.app.Application
import com.fenrivel.baselib.sync.basetask.AbsInitTask
import com.fenrivel.novel.theme.IThemeSceneService

class MeloloDayNightInitializer : AbsInitTask() {
    override fun runInMainThread(): Boolean {
        return true
    }

    override fun doInitialize(application: Application) {
        IThemeSceneService.getInstance().applyOnAppStart()
    }
}
