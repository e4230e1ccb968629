/*
 * Declares a source that reports its triggerBiz, tests field names and returns a FieldDefinition
 * per name.
 */
package com.bytedance.pumbaa.core.event.config

import qy.FieldDefinition

interface PumbaaFieldDefineProvider {

    fun triggerBiz() : String

    fun contains(name: String): Boolean

    fun query(name: String): FieldDefinition

}
