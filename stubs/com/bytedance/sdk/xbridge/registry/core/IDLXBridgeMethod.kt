// Stand-in for the xbridge method registry SDK (outside, not rebuilt): a bridge method a page may
// call by its name, with the access a page needs, and the platforms a method is offered on.
package com.bytedance.sdk.xbridge.registry.core

interface IDLXBridgeMethod {
    val name: String
    val access: Access

    enum class Access { PRIVATE, PROTECT, PUBLIC, SECURE }
}

enum class XBridgePlatformType { ALL, WEB, LYNX }
