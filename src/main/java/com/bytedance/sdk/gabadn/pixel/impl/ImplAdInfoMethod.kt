/*
 * Answers a page's ad-info request from the map shared through GabPixelBridgeHelper, so the result
 * shows whatever buildPixelAdinfoMap last stored.
 */
package com.bytedance.sdk.gabadn.pixel.impl

import com.bytedance.sdk.component.utils.Logger
import com.bytedance.sdk.gabadn.pixel.GabPixelBridgeHelper
import com.bytedance.sdk.gabadn.pixel.idl.AbsAdInfoMethodIDL
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.utils.createXModel

class ImplAdInfoMethod : AbsAdInfoMethodIDL() {
    companion object {
        const val BRIDGE_NAME_ADINFO = "adinfo"
    }

    override fun handle(params: AdInfoParamModel, callback: CompletionBlock<AdInfoResultModel>, type: XBridgePlatformType) {
        val adinfoMap = GabPixelBridgeHelper.mPixelAdinfoMap
        // Before any build, or after clearAdinfoMap, the page still gets success, but with an
        // empty model whose cid and logExtra are unset.
        if (adinfoMap.isEmpty()) {
            callback.onSuccess(createXModel(AdInfoResultModel::class))
            Logger.d("PIXEL-adinfo","adinfo Msg is empty")
        } else {
            val resultModel = createXModel(AdInfoResultModel::class)
            // A value may be a single space when the builder was given null.
            resultModel.cid = adinfoMap[GabPixelBridgeHelper.PIXEL_CID]
            resultModel.logExtra = adinfoMap[GabPixelBridgeHelper.PIXEL_LOGEXTRA]
            callback.onSuccess(resultModel)
            Logger.d("PIXEL-adinfo","adinfoMap Msg is sucess")
        }
    }

}
