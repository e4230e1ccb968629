/*
 * Holds the data a rank page passes between its repository, its tab state and its list rows.
 * RankRepository builds TabItem, PageData and TabsResponse from the server's answer. A tab's
 * TabState keeps its rows together with the token, lastId and cursor that fetchMore takes for the
 * next page. TabState.extras maps the paging state LoadMoreState onto the ActorLoadStatus that the
 * footer row ActorPageInfo carries. TabMeta reads report fields out of a plain string map.
 */
package rankpage

import com.fenrivel.novel.rpc.model.RankTagIdEnum
import model.ItemDataModel
import series.Drama
import showable.ShowableItem

/** A series row of a rank list: the series and its place in the list (1 first). */
class DramaItem(val drama: Drama, val rank: Int) : ShowableItem() {
    /** What the player page is opened with. */
    val itemData: ItemDataModel get() = drama
}

/** One list (tab) of the rank page. [pageName] is the subtitle shown above its rows. */
data class TabItem(
    val tagId: RankTagIdEnum,
    val name: String,
    val title: String = "",
    val pageName: String = ""
)

/** A tab's report fields; [name] is its rank name, empty when the server gave none. */
data class TabMeta(val tagId: RankTagIdEnum, val params: Map<String, String>) {
    val name: String get() = params["rank_name"].orEmpty()
    /**
     * The tag's numeric value as text. actorId falls back to it when params holds no bookstore_id.
     */
    val tabId: String get() = tagId.value.toString()

    /** The id the actor rows report as their book mall id. */
    fun actorId(): String = params["bookstore_id"] ?: tabId
}

/**
 * The state of a whole tab. A new TabState starts in LOADING.
 */
enum class LoadState { LOADING, CONTENT, EMPTY, ERROR }

/**
 * The paging state below a tab's rows. A new TabState starts in PREPARE, which extras shows as
 * IDLE.
 */
enum class LoadMoreState { PREPARE, LOADING, ERROR, NOT_HAS_MORE }

/** The footer row's state. */
enum class ActorLoadStatus { IDLE, LOADING, ERROR, NO_MORE }

/** What a tab shows, and the keys of its next page. */
data class TabState(
    val state: LoadState = LoadState.LOADING,
    val items: List<ShowableItem> = emptyList(),
    val token: String = "",
    val lastId: String = "",
    val cursor: Long = 0L,
    val hasMore: Boolean = false,
    val loadMoreState: LoadMoreState = LoadMoreState.PREPARE,
    val tabTitle: String = "",
    val params: Map<String, String> = emptyMap()
) {
    /**
     * Plain aliases of state and hasMore. They hold no value of their own.
     */
    val loadState: LoadState get() = state
    val canLoadMore: Boolean get() = hasMore

    /** The footer state that the paging state shows. */
    val extras: ActorLoadStatus
        get() = when (loadMoreState) {
            // Each paging state maps to exactly one footer state. Because this when is used as an
            // expression over an enum, it must be exhaustive, so a new LoadMoreState entry does
            // not compile until it is mapped here.
            LoadMoreState.LOADING -> ActorLoadStatus.LOADING
            LoadMoreState.ERROR -> ActorLoadStatus.ERROR
            LoadMoreState.NOT_HAS_MORE -> ActorLoadStatus.NO_MORE
            LoadMoreState.PREPARE -> ActorLoadStatus.IDLE
        }
}

/** One page of a rank list and the keys of the page after it. */
class PageData(
    val items: List<ShowableItem>,
    val token: String,
    val lastId: String,
    val cursor: Long,
    val hasMore: Boolean,
    val title: String
)

/** The tabs of the rank page, the tag shown first and its first page. */
class TabsResponse(val tabs: List<TabItem>, val defaultTagId: RankTagIdEnum, val page: PageData)

/** The subtitle row above a list. */
class ActorPageState(val title: String) : ShowableItem()

/** The footer row below a list. */
class ActorPageInfo(val status: ActorLoadStatus) : ShowableItem()
