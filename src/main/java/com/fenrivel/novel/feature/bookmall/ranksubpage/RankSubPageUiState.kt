/*
 * Lists the rank page's states: single loading and error objects, and a content state holding the
 * tabs, the selected tag, each tag's state and the request source.
 */
package com.fenrivel.novel.feature.bookmall.ranksubpage

import com.fenrivel.novel.rpc.model.RankTagIdEnum
import pagedata.ActorPageResult
import rankpage.TabItem
import rankpage.TabState
import rankreport.RankPageType

/** What the rank page shows: loading, a failed load (retry), or its tabs. */
sealed class RankSubPageUiState {
    object LoadingState : RankSubPageUiState()

    object ErrorState : RankSubPageUiState()

    data class ContentState(
        val tabs: List<TabItem>,
        val selectedTagId: RankTagIdEnum,
        val tagStates: Map<RankTagIdEnum, TabState>,
        val requestSource: ActorPageResult
    ) : RankSubPageUiState() {
        /**
         * Second names for selectedTagId and tagStates; as body properties, they take no part in
         * the data class's equals, hashCode or copy.
         */
        val selectedTag: RankTagIdEnum get() = selectedTagId
        val tabStates: Map<RankTagIdEnum, TabState> get() = tagStates

        /** The page type whose enter the first drawn content is reported against. */
        val entry: RankPageType get() = RankPageType.RANK
    }
}
