/*
 * Binds an ActorItem.Tags to a rank row. It looks up the row's views once at construction and
 * skips any view the layout lacks.
 */
package actortag

import actor.ActorItem
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import core.app.base.util.ImageLoader
import e.books.reading.apps.R

/** Shows an actor row's picture, name and tags in the row's views. */
class ActorTagBinder(private val itemView: View) {
    private val coverView: SimpleDraweeView? = itemView.findViewById(R.id.rank_actor_cover)
    private val nameView: TextView? = itemView.findViewById(R.id.rank_actor_name)
    private val tagsView: TextView? = itemView.findViewById(R.id.rank_actor_tags)

    fun bind(tags: ActorItem.Tags, separator: String) {
        coverView?.let { ImageLoader.loadImage(it, tags.actor.cover) }
        nameView?.text = tags.actor.name
        // The words are joined with the caller's separator; with no words the tag line is hidden
        // entirely, so an empty line takes no space.
        tagsView?.text = tags.words.joinToString(separator)
        tagsView?.visibility = if (tags.words.isEmpty()) View.GONE else View.VISIBLE
    }
}
