/*
 * Keeps the running application in a companion field as soon as onCreate starts, then hooks up
 * activity lifecycle tracking and starts the launch tasks. Every static accessor below returns
 * that same object. All of them read the lateinit field, so calling any of them before onCreate
 * throws UninitializedPropertyAccessException.
 */
package com.fenrivel.baselib.base

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.novel.biz.activity.ActivityRecordManager
import com.fenrivel.novel.launch.LaunchTasks
import shared.core.base.lifecycle.callback.ActivityLifecycleRegistry

/**
 * The application: keeps itself where every page can reach it, then runs the launch tasks.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before the callbacks and launch tasks so that code they run can already reach the
        // application through the companion.
        instance = this
        app = AppContext(this)
        // Both are registered before the launch tasks, so every activity created from here on
        // reaches them; Application calls them in the order they were added, this one first.
        registerActivityLifecycleCallbacks(ActivityRecordManager.inst())
        registerActivityLifecycleCallbacks(ActivityLifecycleRegistry.callbacks)
        LaunchTasks.run(this)
    }

    /** The application context in the form the pages' helpers take it, able to hand itself on. */
    class AppContext(base: Context) : ContextWrapper(base) {
        /**
         * Returns the wrapped application, not this wrapper.
         */
        fun getContext(): Context = baseContext
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        lateinit var app: AppContext
            private set

        @JvmStatic
        @get:JvmName("contextValue")
        val context: Context
            get() = instance

        /** Kotlin pages call getContext() as a function. */
        @JvmStatic
        fun getContext(): Context = instance

        @JvmStatic
        fun getAppContext(): Context = instance

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun getInst(): BaseApplication = instance

        @JvmStatic
        fun getApplication(): Application = instance

        @JvmStatic
        fun context(): Context = instance

        @JvmStatic
        fun appContext(): Context = instance

        @JvmStatic
        fun app(): BaseApplication = instance

        @JvmStatic
        fun e(): Context = instance
    }
}
