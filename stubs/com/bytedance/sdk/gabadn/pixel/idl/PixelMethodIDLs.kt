// Stand-in for the GAB ad SDK's generated IDL bases of its pixel bridge methods (not in the tree):
// each method's name and access and its parameter and result models.
package com.bytedance.sdk.gabadn.pixel.idl

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

abstract class AbsAdInfoMethodIDL : XCoreIDLBridgeMethod<AbsAdInfoMethodIDL.AdInfoParamModel, AbsAdInfoMethodIDL.AdInfoResultModel>() {
    override val name: String = "adInfo"
    override val access: IDLXBridgeMethod.Access = IDLXBridgeMethod.Access.PUBLIC

    interface AdInfoParamModel : XBaseParamModel

    interface AdInfoResultModel : XBaseResultModel {
        var cid: String?
        var logExtra: String?
    }
}

abstract class AbsSendLogMethodIDL : XCoreIDLBridgeMethod<AbsSendLogMethodIDL.SendLogParamModel, AbsSendLogMethodIDL.SendLogResultModel>() {
    override val name: String = "sendLog"
    override val access: IDLXBridgeMethod.Access = IDLXBridgeMethod.Access.PUBLIC

    interface SendLogParamModel : XBaseParamModel {
        val eventName: String?
        val labelName: String?
        val extValue: String?
        val extJson: Map<String, Any>
    }

    interface SendLogResultModel : XBaseResultModel
}
