package com.bytedance.pumbaa.inventory

import ui.InvocationInfo
import ui.InvocationInterceptor
import ui.InvocationResult

class ApiCallingActionInvoker : InvocationInterceptor {
    override fun preInvoke(
        methodId: Int,
        className: String?,
        methodName: String?,
        target: Any?,
        args: Array<Any?>?,
        callSite: String?,
        extraInfo: InvocationInfo
    ): InvocationResult {
        // A flag that is already set on this thread short-circuits every later call on it, because
        // the flag is never reset.
        if (invokeFlag.get() == true) {
            return InvocationResult(false, null)
        }
        invokeFlag.set(true)
        // When the service is enabled, the first call on a thread throws NullPointerException out
        // of preInvoke.
        if (ApiCallingServiceImpl.isEnabled()) {
            throw NullPointerException()
        }
        return InvocationResult(false, null)
    }

    companion object {
        val invokeFlag = object : ThreadLocal<Boolean>() {
            override fun initialValue(): Boolean = false
        }
    }
}
