/*
 * Derives a rank tab's report name, report fields and enter_from from its tag, and maps cover view
 * calls for the rank pages. All three build on the tag's enum name in lower case, so renaming an
 * enum constant changes what is reported. In the fields, the server's entries come after rank_name
 * and tab_id and replace them when a key repeats; a tag with no state gets just those two.
 */
package com.fenrivel.novel.feature.bookmall.ranksubpage

import com.fenrivel.novel.feature.bookmall.actorpage.bindCover
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.rpc.model.RankTagIdEnum
import model.ItemDataModel
import rankpage.TabMeta

/**
 * A tag named HOT gives the title "hot" and the enter_from "rank_hot"; Kotlin's lowercase() does
 * not depend on the device locale.
 */
object RankSubPageHelper {
    /** The name a tag is reported under, and its title while the server has given none. */
    @JvmStatic
    fun tagTitle(tagId: RankTagIdEnum): String = tagId.name.lowercase()

    /** The report fields of the tab [tagId] of [state]. */
    @JvmStatic
    fun findTabMeta(state: RankSubPageUiState.ContentState, tagId: RankTagIdEnum): TabMeta =
        TabMeta(tagId, buildParams(tagId, state.tagStates[tagId]?.params.orEmpty()))

    /** The enter_from of a page opened from the list [tagId]. */
    @JvmStatic
    fun enterFrom(tagId: RankTagIdEnum): String = "rank_" + tagTitle(tagId)
}

/** A tab's report fields: its rank name and id, then the fields the server sent for it. */
internal fun buildParams(tab: RankTagIdEnum, dynamicParams: Map<String, String>): Map<String, String> =
    linkedMapOf("rank_name" to RankSubPageHelper.tagTitle(tab), "tab_id" to tab.value.toString()) + dynamicParams

internal fun BookCoverView.reset() = resetCover()

internal fun BookCoverView.clear() = releaseResources()

internal fun BookCoverView.setCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) =
    setCoverRadii(topLeft, topRight, bottomLeft, bottomRight)

/**
 * Passes straight on to the actor page's bindCover.
 */
internal fun BookCoverView.bind(item: ItemDataModel, args: BookCoverView.ReportArgs, showTag: Boolean) =
    bindCover(item, args, showTag)
