/*
 * Checks a method call before it runs: it does nothing on a nested call on the same thread, or
 * while ApiCallingServiceImpl.isInitSucc() is false. Otherwise it throws NullPointerException when
 * FeatureFlags is enabled; in all other cases it returns InvocationResult(false, null).
 */
package com.bytedance.pumbaa.inventory

import ui.InvocationInfo
import ui.InvocationInterceptor
import ui.InvocationResult

import vy.FeatureFlags

internal class ApiCallingActionNewArchInvoker : InvocationInterceptor {
    override fun preInvoke(
        methodId: Int,
        className: String?,
        methodName: String?,
        target: Any?,
        args: Array<Any?>?,
        callSite: String?,
        extraInfo: InvocationInfo
    ): InvocationResult {
        try {
            // 防止同一线程重入
            if (invokeFlag.get() == true) {
                return InvocationResult(false, null)
            }
            invokeFlag.set(true)
            if (ApiCallingServiceImpl.isInitSucc().not()) {
                return InvocationResult(false, null)
            }
            if (FeatureFlags.isEnabled()) {
                throw NullPointerException()
            }
        } finally {
            // This runs on every exit path, including the early returns and the thrown exception,
            // so the thread's flag is false once preInvoke leaves.
            invokeFlag.set(false)
        }
        return InvocationResult(false, null)
    }

    companion object {
        private val invokeFlag = object : ThreadLocal<Boolean>() {
            override fun initialValue(): Boolean = false
        }
    }
}
