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
        // A flag that is already set on this thread short-circuits a nested call on it; the flag
        // is reset when the outer call returns.
        if (invokeFlag.get() == true) {
            return InvocationResult(false, null)
        }
        invokeFlag.set(true)
        try {
            // When the service is enabled, a call that is not nested throws NullPointerException out
            // of preInvoke.
            if (ApiCallingServiceImpl.isEnabled()) {
                throw NullPointerException()
            }
            return InvocationResult(false, null)
        } finally {
            invokeFlag.set(false)
        }
    }

    companion object {
        val invokeFlag = object : ThreadLocal<Boolean>() {
            override fun initialValue(): Boolean = false
        }
    }
}
