package com.ss.android.mannor.api

import android.content.Context
import android.view.ViewGroup
import com.bytedance.ies.android.loki_api.model.ResourceConfig
import com.ss.android.mannor.api.bridgecontext.MannorHostBridge
import com.ss.android.mannor.api.component.model.MannorComponentElement
import com.ss.android.mannor.api.hybridmonitor.MannorHybridConfig
import com.ss.android.mannor.api.layout.ILayoutAnchorViewProvider
import com.ss.android.mannor_data.model.AdData
import com.ss.android.mannor_data.model.StyleTemplate

/** What a host hands the mannor SDK for one ad: its data, template, containers and bridge. */
data class MannorPackage(
    val context: Context? = null,
    val adData: AdData? = null,
    val logExtra: String? = null,
    val styleTemplate: StyleTemplate? = null,
    val containers: Map<String, ViewGroup>? = null,
    val anchorViewProvider: ILayoutAnchorViewProvider? = null,
    val scene: String? = null,
    val hostBridge: MannorHostBridge? = null,
    val defaultResConfig: ResourceConfig? = null,
    val commonMonitorMobParams: Map<String, Any>? = null,
    val mannorComponentElement: MannorComponentElement? = null,
    val globalPropsMap: Map<String, Map<String, Any>>? = null,
    val allowDestroyWhenDowngradeOccurs: Boolean = true,
    val hybridConfig: MannorHybridConfig? = null,
)
