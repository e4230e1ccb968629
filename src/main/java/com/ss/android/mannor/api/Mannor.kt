/*
 * Serves as a lazily loaded entry point. The core implementation is found by reflection from a
 * fixed class name, created once and cached. Every public call forwards to it and returns null
 * while no core could be loaded. setClassLoader only has an effect if it is called before the
 * first successful load, because a cached core is reused from then on.
 */
package com.ss.android.mannor.api

import com.bytedance.android.atm.api.AtmSDK
import com.ss.android.mannor.api.componentrelation.IMannorComponentRelationManager

object Mannor {

    private const val CORE_CLASS = "com.ss.android.mannor_core.MannorCore"

    private var core: IMannorCore? = null

    private var isInited = false

    private var classLoader: ClassLoader? = null

    @Synchronized
    private fun getCore(): IMannorCore? {
        if (core == null) {
            core = runCatching {
                // Tries the supplied loader first and falls back to the default lookup.
                // runCatching swallows a missing class, a failed construction or a failed cast, so
                // core stays null and the next call tries again.
                var clazz = if (classLoader != null)
                    Class.forName(CORE_CLASS, true, classLoader)
                else
                    null
                if (clazz == null) {
                    clazz = Class.forName(CORE_CLASS)
                }
                clazz!!.newInstance() as IMannorCore
            }.getOrNull()
        }
        return core
    }

    fun setClassLoader(classloader: ClassLoader){
        classLoader = classloader
    }
    fun getConfig(): MannorConfig? {
        return getCore()?.getConfig()
    }

    /**
     * Runs the core's init at most once. isInited is set whether or not a core was found.
     */
    fun init(mannorConfig: MannorConfig) {
        if (!isInited) {
            getCore()?.init(mannorConfig)
            isInited = true
            AtmSDK.aLogProxy?.info("Mannor_SDK_Mannor", "[init]")
        }
    }

    fun getComponentRelationManager(mannorPackage: MannorPackage): IMannorComponentRelationManager? {
        return getCore()?.getComponentRelationManager(mannorPackage)
    }

    fun getManager(mannorPackage: MannorPackage): IMannorManager? {
        return getCore()?.getMannorManager(mannorPackage)
    }
}
