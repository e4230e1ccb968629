/*
 * Card provider for the actor independent page. Both build entry points funnel into
 * buildActorCards, which acts only when the actor_independent_page_parse flag is set. It then
 * parses actor metadata from the root cell's cellExtra JSON and wraps it in a single
 * ActorIndependentPageCardModel that carries the request id. The provider declares no tab scenes
 * and throws from createCardModel.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import com.bytedance.pia.core.utils.GsonUtils
import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.rpc.model.TabScene
import dataexception.ActorDataException
import mallcard.CardProvider
import mallcard.MallTabFragment
import cardbase.CardArgs
import cardbase.CardContext
import cardbase.ShowableItem
import cardmodel.CardModel

/**
 * 演员独立页使用的 CardProvider，将 cell 包装为 ActorIndependentPageCardModel。
 */
object ActorIndependentPageCardProvider : CardProvider<ActorIndependentPageCardModel> {

    override val tabScenes: Set<TabScene>
        get() = emptySet()

    // 该模型由 ActorPageFragment 渲染，不支持在此创建 CardModel
    override fun createCardModel(mallTabFragment: MallTabFragment): CardModel<ActorIndependentPageCardModel> {
        error("ActorIndependentPageCardModel is rendered by ActorPageFragment")
    }

    override fun buildCardsWithRequestId(
        cellViewData: CellViewData,
        requestId: String?,
        args: CardArgs
    ): List<ShowableItem>? = buildActorCards(cellViewData, requestId, args)

    override fun buildCards(
        cell: CellViewData,
        args: CardArgs
    ): List<ShowableItem>? = buildActorCards(cell, args.requestId, args)

    fun buildActorCards(
        cell: CellViewData?,
        requestId: String?,
        args: CardArgs
    ): List<ShowableItem>? {
        // 仅在开启独立演员页解析时处理
        if (!args.getBoolean("actor_independent_page_parse", false)) return null

        // When the flag is set but args carries no root cell, this returns an empty list rather
        // than null. The header data comes from args.cellViewData, while cell only seeds the
        // CardContext.
        val rootCell = args.cellViewData ?: return emptyList()
        val context = CardContext(cell).apply { this@apply.requestId = requestId ?: "" }
        // If parsing yields null, a default ActorPageExtra with blank fields is used, and the next
        // check rejects it.
        val actorExtra = GsonUtils.c(rootCell.cellExtra ?: "", ActorPageExtra::class.java)
            ?: ActorPageExtra()
        // This throws only when both name and picture are blank. A blank name with a picture, or a
        // name without one, still builds the card.
        if (actorExtra.actorName.isBlank() && actorExtra.actorPic.isBlank()) {
            throw ActorDataException("actor metadata is empty")
        }
        return listOf(
            ActorIndependentPageCardModel(
                rootCell,
                context,
                ActorPageInfo(
                    name = actorExtra.actorName,
                    gender = actorExtra.gender,
                    cover = actorExtra.actorPic,
                    books = context.bookList
                )
            )
                .apply { this.requestId = requestId ?: "" }
        )
    }

    /**
     * Gson target for cellExtra. Every parameter has a default, so Kotlin emits a no-arg
     * constructor, and any key missing from the JSON keeps its default, such as gender 0, instead
     * of null.
     */
    data class ActorPageExtra(
        @SerializedName("actor_name")
        val actorName: String = "",
        @SerializedName("gender")
        val gender: Int = 0,
        @SerializedName("actor_pic")
        val actorPic: String = ""
    )
}
