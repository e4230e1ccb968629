/*
 * Models the actor page's screen states so either type name works. The three states sit inside
 * ActorPageUiState but extend its subclass ActorPageState, whose companion hands out the same
 * objects under the same names. Every state is thus both an ActorPageUiState and an
 * ActorPageState.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import cell.CellModel

/** What the actor page shows: loading, the error view with retry, or the actor and the series. */
sealed class ActorPageUiState {
    object Loading : ActorPageState()

    object Error : ActorPageState()

    /**
     * A new Success is made for each load, while Loading and Error are single objects, compared by
     * identity.
     */
    class Success(
        private val info: ActorPageInfo,
        private val totalCount: Int,
        val actorId: String
    ) : ActorPageState() {
        fun info(): ActorPageInfo = info

        fun count(): Int = totalCount

        /** The series of the page as the preloader takes them. */
        fun tabs(): List<CellModel> = info.items()
    }
}

/** The states the page's ViewModel sets; each is the screen state of the same name. */
sealed class ActorPageState : ActorPageUiState() {
    companion object {
        val Loading: ActorPageState get() = ActorPageUiState.Loading

        val Error: ActorPageState get() = ActorPageUiState.Error

        fun Success(info: ActorPageInfo, totalCount: Int, actorId: String): ActorPageState =
            ActorPageUiState.Success(info, totalCount, actorId)
    }
}
