/*
 * The host calls init with a MannorConfig. getConfig and both per-ad lookups, keyed by the
 * MannorPackage describing one ad, return nullable results that callers must handle.
 */
package com.ss.android.mannor.api

import com.ss.android.mannor.api.componentrelation.IMannorComponentRelationManager

/** The mannor SDK's core, loaded by name when the host ships it. */
interface IMannorCore {
    fun getConfig(): MannorConfig?

    fun init(config: MannorConfig)

    fun getComponentRelationManager(mannorPackage: MannorPackage): IMannorComponentRelationManager?

    fun getMannorManager(mannorPackage: MannorPackage): IMannorManager?
}
