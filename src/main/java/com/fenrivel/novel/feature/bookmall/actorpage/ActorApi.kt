/*
 * Fetches an actor page from the server and turns the reply into an ActorPageResult or an error.
 * fetchActorPage builds the API from its route annotation, sends the encrypted id and checks the
 * reply's code and actor in map. It then moves to the main thread before calling back, and wraps
 * the subscription so the caller can end it.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import lib.core.network.ServiceFactory
import lib.core.network.annotation.ApiOption
import lib.core.network.annotation.HttpRoute
import lib.core.network.annotation.ResponseFormat
import lib.core.network.format.DataFormat
import request.RequestDisposable

/** An actor page answer: the actor's id and page. */
class ActorPageResult(val id: String, val info: ActorPageInfo)

/** Loads an actor's page from the API server; the callbacks run on the main thread. */
object ActorApi {
    /**
     * Sent as the request's encrypted_actor_id field.
     */
    class GetActorPageRequest(@SerializedName("encrypted_actor_id") val encryptedActorId: String)

    class GetActorPageResponse(
        @SerializedName("code") val code: Int = 0,
        @SerializedName("message") val message: String? = null,
        @SerializedName("data") val data: ActorPageData? = null
    )

    class ActorPageData(
        @SerializedName("actor_id") val actorId: String = "",
        @SerializedName("actor") val actor: ActorPageInfo? = null
    )

    interface ActorPageApi {
        /**
         * The backslash keeps Kotlin from reading $GET as a string template, so the route text
         * starts with a literal dollar sign.
         */
        @HttpRoute("\$GET /i18n_novel/bookmall/actor/page/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        fun getActorPage(request: GetActorPageRequest): Observable<GetActorPageResponse>
    }

    fun fetchActorPage(
        encryptedActorId: String,
        onSuccess: (ActorPageResult) -> Unit,
        onError: (Throwable) -> Unit
    ): RequestDisposable {
        // A new API object is made on each call.
        val disposable = ServiceFactory.create(ActorPageApi::class.java)
            .getActorPage(GetActorPageRequest(encryptedActorId))
            .map { response ->
                val data = response.data
                val actor = data?.actor
                // Any nonzero code, or a zero code with no data or no actor, becomes an error:
                // code 3 with message "x" reaches onError as "actor page failed: 3 x".
                if (response.code != 0 || actor == null) {
                    throw IllegalStateException("actor page failed: ${response.code} ${response.message}")
                }
                // A non-null actor proves data non-null, since actor came from data?.actor.
                ActorPageResult(data.actorId, actor)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
        return RequestDisposable(disposable)
    }
}
