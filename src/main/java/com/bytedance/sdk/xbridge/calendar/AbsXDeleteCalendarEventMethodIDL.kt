/*
 * Declares the contract for the bridge call "x.deleteCalendarEvent" and leaves the actual deletion
 * to subclasses of XCoreIDLBridgeMethod. Annotations on the name, access level and the nested
 * parameter and result models describe the call's schema: one required string, identifier, and an
 * empty result.
 */
package com.bytedance.sdk.xbridge.calendar

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeMethodName
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeModelExtension
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamField
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamModel
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgePermission
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeResultModel
import com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

public abstract class AbsXDeleteCalendarEventMethodIDL() : XCoreIDLBridgeMethod<AbsXDeleteCalendarEventMethodIDL.XDeleteCalendarEventParamModel, AbsXDeleteCalendarEventMethodIDL.XDeleteCalendarEventResultModel>() {

    public companion object {
        /**
         * Kept in the companion object so this metadata exists without an instance of the method.
         */
        @XBridgeModelExtension
        public val extensionMetaInfo: Map<String, Any> = mapOf(
                "IDLVersion" to "1001",
                "UID" to "610a0c1e4d00ac0040cfe9d7",
                "TicketID" to "12884",
        )
    }

    /**
     * The params list names "identifier" to match the parameter model's keyPath, and the empty
     * results string matches the empty result model.
     */
    @XBridgeMethodName(name = "x.deleteCalendarEvent", params = "identifier", results = "")
    override val name: String = "x.deleteCalendarEvent"

    /**
     * The annotation and the property both state PRIVATE, so a change must update both.
     */
    @XBridgePermission(permission = IDLXBridgeMethod.Access.PRIVATE)
    override val access: IDLXBridgeMethod.Access = IDLXBridgeMethod.Access.PRIVATE

    @XBridgeParamModel
    public interface XDeleteCalendarEventParamModel : XBaseParamModel {
        /**
         * The keyPath must match the params entry in the method-name annotation, and required =
         * true marks the field as mandatory.
         */
        @XBridgeParamField(isGetter = true, keyPath = "identifier", required = true)
        public val identifier: String
    }

    /**
     * There are no fields, so the result carries only what XBaseResultModel provides.
     */
    @XBridgeResultModel
    public interface XDeleteCalendarEventResultModel : XBaseResultModel {
    }
}
