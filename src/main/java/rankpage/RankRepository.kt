/*
 * Fetches rank lists from one GET route and turns the answers into the rank page's models.
 * fetchFirstPage and fetchMore both build a RankListRequest and go through request, which unwraps
 * the response envelope; toPage and toItem then convert the raw rows. The first call starts at
 * offset 0 with no token or last id. Later calls send back the token, last id and next offset of
 * the page before.
 */
package rankpage

import com.fenrivel.novel.rpc.model.RankTagIdEnum
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import actor.ActorItem
import io.reactivex.Observable
import lib.core.network.ServiceFactory
import lib.core.network.annotation.ApiOption
import lib.core.network.annotation.HttpRoute
import lib.core.network.annotation.ResponseFormat
import lib.core.network.format.DataFormat
import series.Drama
import showable.ShowableItem

/** Loads the rank page's tabs and the pages of its lists from the API server. */
object RankRepository {
    /**
     * Rows asked for per request, the same for the first page and every later one.
     */
    private const val PAGE_SIZE = 10
    private val gson = Gson()

    /**
     * The query of both calls. fetchFirstPage leaves lastId, token and rank null.
     */
    class RankListRequest(
        @SerializedName("tag_id") val tagId: Int?,
        @SerializedName("offset") val offset: Long,
        @SerializedName("limit") val limit: Int,
        @SerializedName("last_id") val lastId: String?,
        @SerializedName("token") val token: String?,
        @SerializedName("rank") val rank: Int?
    )

    /**
     * The envelope of every answer. request accepts it only when code is 0 and data is present.
     */
    class RankListResponse(
        @SerializedName("code") val code: Int = 0,
        @SerializedName("message") val message: String? = null,
        @SerializedName("data") val data: RankListData? = null
    )

    /**
     * Only fetchFirstPage reads tabs. title becomes the page's subtitle, and token, last_id and
     * next_offset are the keys of the following page.
     */
    class RankListData(
        @SerializedName("tabs") val tabs: List<Tab>? = null,
        @SerializedName("tag_id") val tagId: Int = 0,
        @SerializedName("title") val title: String? = null,
        @SerializedName("items") val items: List<JsonObject>? = null,
        @SerializedName("token") val token: String? = null,
        @SerializedName("last_id") val lastId: String? = null,
        @SerializedName("has_more") val hasMore: Boolean = false,
        @SerializedName("next_offset") val nextOffset: Long = 0L
    )

    class Tab(
        @SerializedName("tag_id") val tagId: Int = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("sub_title") val subTitle: String? = null
    )

    interface RankApi {
        @HttpRoute("\$GET /i18n_novel/bookmall/rank/list/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        fun getRankList(request: RankListRequest): Observable<RankListResponse>
    }

    /** The tabs and the first page of [tagId] (null: the server's first tab). */
    @JvmStatic
    fun fetchFirstPage(tagId: RankTagIdEnum?): Observable<TabsResponse> {
        // Offset 0 with no token, last id or rank asks for the start of the list.
        return request(RankListRequest(tagId?.value, 0L, PAGE_SIZE, null, null, null)).map { data ->
            val tabs = data.tabs.orEmpty().mapNotNull { tab ->
                RankTagIdEnum.findByValue(tab.tagId)?.let {
                    // findByValue gives null for a tag_id with no RankTagIdEnum entry, so let is
                    // skipped and mapNotNull drops that tab instead of failing the call.
                    TabItem(it, tab.name.orEmpty(), tab.title.orEmpty(), tab.subTitle.orEmpty())
                }
            }
            // Unlike the tabs, an unknown tag for the shown list fails the whole Observable,
            // because TabsResponse needs a non-null tag.
            val shown = RankTagIdEnum.findByValue(data.tagId)
                ?: throw IllegalStateException("unknown rank tag ${data.tagId}")
            TabsResponse(tabs, shown, toPage(data))
        }
    }

    /** The page of [tagId] after the one that ended at [cursor]. */
    @JvmStatic
    fun fetchMore(tagId: RankTagIdEnum, token: String, lastId: String, cursor: Long, rank: Int): Observable<PageData> {
        // cursor is sent as the offset, so callers pass the cursor (nextOffset) of the previous
        // PageData.
        return request(RankListRequest(tagId.value, cursor, PAGE_SIZE, lastId, token, rank)).map { toPage(it) }
    }

    private fun request(request: RankListRequest): Observable<RankListData> {
        return ServiceFactory.create(RankApi::class.java).getRankList(request).map { response ->
            val data = response.data
            // Success needs both code 0 and a data object. Anything else throws inside map, which
            // reaches the subscriber's onError as an IllegalStateException carrying the code and
            // message.
            if (response.code != 0 || data == null) {
                throw IllegalStateException("rank list failed: ${response.code} ${response.message}")
            }
            data
        }
    }

    private fun toPage(data: RankListData): PageData {
        // Rows that toItem cannot place are skipped. A page may therefore hold fewer than
        // PAGE_SIZE rows, or none, even when hasMore is true.
        val items = data.items.orEmpty().mapNotNull { toItem(it) }
        // Missing strings become empty, and next_offset becomes the cursor for the following
        // fetchMore.
        return PageData(items, data.token.orEmpty(), data.lastId.orEmpty(), data.nextOffset, data.hasMore, data.title.orEmpty())
    }

    /** A row of the answer by its type; rows of an unknown type are left out. */
    private fun toItem(row: JsonObject): ShowableItem? {
        // A row without rank gets 0. Only drama rows keep this value; actor rows are parsed whole
        // by Gson.
        val rank = row.get("rank")?.asInt ?: 0
        // Example: a row {"type":"drama","rank":3,"drama":{…}} becomes DramaItem(drama, 3). An
        // actor row is turned as a whole into an ActorItem, and a row with no type gives null.
        return when (row.get("type")?.asString) {
            "drama" -> DramaItem(gson.fromJson(row.get("drama"), Drama::class.java), rank)
            "actor" -> gson.fromJson(row, ActorItem::class.java)
            else -> null
        }
    }
}
