// Stand-in for the xbridge method registry SDK (outside, not rebuilt): the annotations of a
// method's IDL description (its name, access, models and their fields), read by the registry.
package com.bytedance.sdk.xbridge.registry.core.annotation

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeMethodName(val name: String, val params: String = "", val results: String = "")

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgePermission(val permission: IDLXBridgeMethod.Access)

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeModelExtension

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeParamModel

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeResultModel

@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeParamField(val isGetter: Boolean = true, val keyPath: String = "", val required: Boolean = false)
