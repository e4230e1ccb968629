/*
 * Exposes one Boolean switch, read from SdkLibraManager.fixMaxCallbackLoss through a LazyValue, to
 * the MAX rewarded-ad adapter.
 */
package com.bytedance.msdk.adapter.max

import com.bytedance.msdk.core.setting.SdkLibraManager
import support.LazyFactory
import support.LazyValue

internal object MaxRewardedAdConfig {
    /**
     * The lookup runs inside this LazyValue, and snapshotForLoad reads it as well.
     */
    private val lazyFixMaxCallbackLoss: LazyValue<Boolean> = LazyFactory.lazyDontLeakRef { isFixMaxCallbackLoss() }

    private fun isFixMaxCallbackLoss(): Boolean {
        return SdkLibraManager.fixMaxCallbackLoss
    }

    @JvmStatic
    internal fun snapshotForLoad(): Boolean {
        return readCachedFixMaxCallbackLoss()
    }

    fun readCachedFixMaxCallbackLoss(): Boolean = lazyFixMaxCallbackLoss.value
}
