/*
 * Implementers write createHolder only. The default createViewHolder hands HolderFactory's
 * non-null parent to it, and createHolder also accepts null.
 */
package holderfactory

import android.view.ViewGroup
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import shared.novel.base.adapter.recycler.HolderFactory

/** Makes the rows of one data class for a list client. */
interface ActorApi<T> : HolderFactory<T> {
    fun createHolder(parent: ViewGroup?): AbsRecyclerViewHolder<T>

    override fun createViewHolder(parent: ViewGroup): AbsRecyclerViewHolder<T> = createHolder(parent)
}
