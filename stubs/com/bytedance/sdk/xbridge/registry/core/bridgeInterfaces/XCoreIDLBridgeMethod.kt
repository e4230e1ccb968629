// Stand-in for the xbridge method registry SDK (outside, not rebuilt): the base of a method
// described by its IDL: it handles a call's parameters and answers through the completion block.
package com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

abstract class XCoreIDLBridgeMethod<P : XBaseParamModel, R : XBaseResultModel> : IDLXBridgeMethod {
    override val access: IDLXBridgeMethod.Access = IDLXBridgeMethod.Access.PUBLIC

    abstract fun handle(params: P, callback: CompletionBlock<R>, type: XBridgePlatformType)
}
