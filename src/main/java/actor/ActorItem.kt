/*
 * Gson model of a rank row. getTags pairs the actor with its tag words for ActorTagBinder, and
 * turns a null tag list into an empty one so the binder never sees null.
 */
package actor

import com.google.gson.annotations.SerializedName
import showable.ShowableItem

/** An actor row of the rank page: the actor and the words of its tags. */
class ActorItem(
    @SerializedName("actor") val actor: Actor = Actor(),
    @SerializedName("tags") private val tags: List<String>? = null,
    @SerializedName("rank") val rank: Int = 0
) : ShowableItem() {
    class Actor(
        @SerializedName("encrypted_actor_id") val id: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("cover") val cover: String = ""
    )

    /** What the row shows: the actor with the words of its tags. */
    class Tags(val actor: Actor, val words: List<String>)

    fun getTags(): Tags = Tags(actor, tags.orEmpty())
}
