package actortag

import android.view.View
import android.widget.TextView
import e.books.reading.apps.R

/** Shows an actor row's name and tags in the row's text views. */
class ActorTagBinder(private val itemView: View) {
    private val tagsView: TextView? = itemView.findViewById(R.id.rank_actor_tags)

    fun bind(tags: List<String>, separator: String) {
        tagsView?.text = tags.joinToString(separator)
        tagsView?.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
    }
}
