// Stand-in for the xbridge method registry SDK (outside, not rebuilt): makes a model interface's
// instance, its properties kept in a map (getX/isX read, setX writes).
package com.bytedance.sdk.xbridge.registry.core.utils

import java.lang.reflect.Proxy
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun <T : Any> createXModel(type: KClass<T>): T {
    val values = HashMap<String, Any?>()
    val java = type.java
    return Proxy.newProxyInstance(java.classLoader, arrayOf(java)) { proxy, method, args ->
        val name = method.name
        when {
            name == "toString" -> values.toString()
            name == "hashCode" -> System.identityHashCode(proxy)
            name == "equals" -> proxy === args?.get(0)
            name.startsWith("set") && args?.size == 1 -> { values[name.substring(3)] = args[0]; null }
            name.startsWith("get") -> values[name.substring(3)]
            name.startsWith("is") -> values[name.substring(2)] ?: false
            else -> null
        }
    } as T
}
