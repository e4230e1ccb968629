package shared.novel.base.adapter.recycler

import android.view.ViewGroup
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder

/** The factory of the rows of [type], made by [create]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T> HolderFactory(type: Class<T>, create: (ViewGroup) -> AbsRecyclerViewHolder<T>): HolderFactory<T> =
    HolderFactory { parent -> create(parent) }
