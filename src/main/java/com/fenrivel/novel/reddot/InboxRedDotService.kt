/*
 * Holds the inbox red-dot state for one active identity key and generation pair, and ignores
 * writes tagged with any other pair. resetForIdentity switches the active pair and publishes an
 * empty state. applyQueryState and applyLynxCount publish only when their pair matches.
 * currentState and observeState give any other identity an empty RedDotState. A BehaviorSubject
 * keeps the latest state, so a new observer receives it immediately. One lock guards both the
 * active pair and each publish.
 */
package com.fenrivel.novel.reddot

import com.fenrivel.novel.reddot.api.IInboxRedDotService
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import reddotstate.RedDotState

class InboxRedDotService : IInboxRedDotService {
    private val lock = Any()
    private val stateSubject = BehaviorSubject.createDefault(RedDotState())

    private var activeIdentityKey = ""
    private var activeGeneration = 0L

    override fun currentGeneration(identityKey: String): Long? {
        return synchronized(lock) {
            activeGeneration.takeIf { identityKey == activeIdentityKey }
        }
    }

    override fun applyQueryState(identityKey: String, generation: Long, state: RedDotState) {
        synchronized(lock) {
            if (identityKey != activeIdentityKey || generation != activeGeneration) {
                return
            }
            // The count passed to withCount is clamped at zero, so -3 is published as 0.
            stateSubject.onNext(state.withCount(state.count.coerceAtLeast(0)))
        }
    }

    override fun applyLynxCount(identityKey: String, generation: Long, count: Int) {
        synchronized(lock) {
            if (identityKey != activeIdentityKey || generation != activeGeneration) {
                return
            }
            // Keeps the rest of the latest state and replaces only its count, so a Lynx count
            // never discards fields set by the last query state.
            stateSubject.onNext(
                stateSubject.value.orDefault().withCount(count.coerceAtLeast(0))
            )
        }
    }

    override fun resetForIdentity(identityKey: String, activeGeneration: Long) {
        synchronized(lock) {
            // Publishes an empty state only when the pair actually changes, so repeating a reset
            // for the current pair keeps the existing count.
            if (activeIdentityKey != identityKey || this.activeGeneration != activeGeneration) {
                activeIdentityKey = identityKey
                this.activeGeneration = activeGeneration
                stateSubject.onNext(RedDotState())
            }
        }
    }

    override fun currentState(identityKey: String): RedDotState {
        return synchronized(lock) {
            stateSubject.value.orDefault().takeIf { identityKey == activeIdentityKey }
                ?: RedDotState()
        }
    }

    override fun observeState(identityKey: String): Observable<RedDotState> {
        // The identity is checked on each emission, so a subscriber for an identity that is no
        // longer active receives empty states. distinctUntilChanged then drops repeats, judged by
        // RedDotState's equals.
        return stateSubject.hide()
            .map { state ->
                synchronized(lock) {
                    state.takeIf { identityKey == activeIdentityKey } ?: RedDotState()
                }
            }
            .distinctUntilChanged()
    }

    private fun RedDotState?.orDefault(): RedDotState {
        return this ?: RedDotState()
    }
}
