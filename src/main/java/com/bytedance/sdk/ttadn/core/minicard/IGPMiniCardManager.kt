/*
 * Declares the focus, appear-status and impression calls that a mini card manager implements.
 */
package com.bytedance.sdk.ttadn.core.minicard

interface IGPMiniCardManager {

    fun onWindowFocusChanged(hasFocus: Boolean)

    fun updateGpMiniCardLifeStatus(appearType: String?)

    fun isGPMiniCardImpressed(): Boolean
}
