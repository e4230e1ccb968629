/*
 * Declares the red-dot state service. Reads are scoped by identity key, and writes also carry a
 * generation, so writes from an inactive identity can be ignored.
 */
package com.fenrivel.novel.reddot.api

import com.bytedance.news.common.service.manager.IService
import io.reactivex.Observable
import reddotstate.RedDotState

interface IInboxRedDotService : IService {
    /**
     * InboxRedDotService returns null when the key is not the active identity.
     */
    fun currentGeneration(identityKey: String): Long?
    fun applyQueryState(
        identityKey: String,
        generation: Long,
        state: RedDotState,
    )

    fun applyLynxCount(identityKey: String, generation: Long, count: Int)
    fun resetForIdentity(identityKey: String, generation: Long)
    fun currentState(identityKey: String): RedDotState
    fun observeState(identityKey: String): Observable<RedDotState>
}
