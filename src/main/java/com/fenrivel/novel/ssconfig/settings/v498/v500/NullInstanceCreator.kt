/*
 * An InstanceCreator that returns null for every requested class, creating nothing.
 */
package com.fenrivel.novel.ssconfig.settings.v498.v500

import shared.platform.settings.core.runtime.util.InstanceCreator

class NullInstanceCreator : InstanceCreator {
    override fun <T : Any> create(clazz: Class<T>): T? {
        return null
    }
}
