/*
 * Loads an actor page by encrypted id and publishes Loading, Success or Error through LiveData.
 * Each loadActor call cancels the previous request and takes a new version token. Callbacks
 * compare their token with the current version, so only the latest request can change the state. A
 * successful load also records a reading-history entry for the actor id before publishing the
 * result. Clearing the model bumps the version, so late callbacks are ignored.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import config.ReadingConfigManager
import history.ReadingHistoryManager
import request.RequestDisposable

class ActorPageViewModel : ViewModel() {

    private val mutableState = MutableLiveData<ActorPageState>()
    val state: LiveData<ActorPageState> = mutableState

    private var requestDisposable: RequestDisposable? = null
    private var version = 0
    private var currentActorId: String = ""

    fun loadActor(encryptedActorId: String) {
        requestDisposable?.dispose()
        // For example, if version is 3, this request's token is 4. If another load runs before it
        // answers, version becomes 5 and this request's callbacks are dropped.
        val token = version + 1
        version = token
        currentActorId = encryptedActorId
        // A blank id publishes Error without starting a request, and clears the old disposable so
        // it cannot be disposed again later.
        if (encryptedActorId.isBlank()) {
            requestDisposable = null
            mutableState.value = ActorPageState.Error
            return
        }
        mutableState.value = ActorPageState.Loading
        requestDisposable = ActorApi.fetchActorPage(
            encryptedActorId = encryptedActorId,
            onSuccess = onSuccess@{ result ->
                if (token != version) {
                    return@onSuccess
                }
                val entry = ReadingConfigManager.buildHistoryEntry(
                    config = ReadingConfigManager.getConfig(),
                    bookId = result.id,
                    isSeries = true
                )
                // A history entry is recorded only when the config manager builds one; a null
                // entry is skipped without affecting the result.
                if (entry != null) {
                    ReadingHistoryManager.record(entry)
                }
                val info = result.info
                mutableState.value = ActorPageState.Success(
                    info = info,
                    totalCount = info.dramas.size,
                    actorId = result.id
                )
            },
            onError = {
                if (token == version) {
                    mutableState.value = ActorPageState.Error
                }
            }
        )
    }

    fun reload() {
        // The last id is reused even when it was blank, in which case this publishes Error again.
        loadActor(currentActorId)
    }

    override fun onCleared() {
        // The bump makes any in-flight callback stale, even if dispose does not stop it from
        // running.
        version++
        requestDisposable?.dispose()
        requestDisposable = null
        super.onCleared()
    }
}
