/*
 * Declares an IService that keeps reservation state per identity string. Callers can observe it as
 * an RxJava Observable, read it synchronously, reset it for a user id, or apply a state obtained
 * from a query.
 */
package com.fenrivel.novel.feature.reservation.api

import com.bytedance.news.common.service.manager.IService
import io.reactivex.Observable
import reservation.ReservationState

interface IReservationReminderRedDotService : IService {

    fun observeState(identity: String): Observable<ReservationState>

    fun currentState(identity: String): ReservationState

    fun reportAfterFirstLoad(identity: String): Boolean

    fun resetForIdentity(identity: String, userId: Long)

    fun applyQueryState(identity: String, userId: Long, state: ReservationState)
}
