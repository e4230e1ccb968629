// Stand-in for the xbridge method registry SDK (outside, not rebuilt): the parameter and result
// models of a method (interfaces the registry fills from and turns into JSON), and the block that
// answers a call.
package com.bytedance.sdk.xbridge.registry.core.model.idl

interface XBaseParamModel

interface XBaseResultModel

interface CompletionBlock<R : XBaseResultModel> {
    fun onSuccess(result: R, msg: String = "")

    fun onFailure(code: Int, msg: String, data: R? = null)
}
