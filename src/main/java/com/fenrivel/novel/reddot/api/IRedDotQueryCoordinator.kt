/*
 * Declares the service that maps an identity key to a generation number for red-dot queries.
 */
package com.fenrivel.novel.reddot.api

import com.bytedance.news.common.service.manager.IService

interface IRedDotQueryCoordinator : IService {
    fun ensureIdentity(identityKey: String): Long
}
