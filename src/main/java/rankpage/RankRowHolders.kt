/*
 * Builds the two extra rows of a rank list: a header that shows a list's subtitle and a footer
 * that shows its paging state. Each binding class is created empty and given a root view built
 * here, so each holder's view comes from headerBinding or footerBinding. The footer reads the
 * ActorLoadStatus carried by ActorPageInfo. Only in the ERROR state does it wire a tap to the
 * retry callback it was given.
 */
package rankpage

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.novel.feature.bookmall.databinding.ItemRankSubPageFooterBinding
import com.fenrivel.novel.feature.bookmall.databinding.ItemRankSubPageHeaderBinding
import e.books.reading.apps.R

/**
 * The header's root is a full-width TextView, so the holder sets its text through binding.root
 * directly.
 */
private fun headerBinding(parent: ViewGroup): ItemRankSubPageHeaderBinding {
    val binding = ItemRankSubPageHeaderBinding()
    binding.rootView = TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // View.setPadding takes raw pixels, not dp.
        setPadding(32, 16, 32, 16)
    }
    return binding
}

/**
 * The root is a FrameLayout whose only child, at index 0, is the centered TextView that
 * ActorPageResult looks up.
 */
private fun footerBinding(parent: ViewGroup): ItemRankSubPageFooterBinding {
    val binding = ItemRankSubPageFooterBinding()
    binding.rootView = FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(TextView(parent.context).apply { gravity = Gravity.CENTER; setPadding(0, 24, 0, 24) },
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }
    return binding
}

/** The subtitle row above a rank list. */
class ActorPageStateHolder private constructor(private val binding: ItemRankSubPageHeaderBinding) :
    AbsRecyclerViewHolder<ActorPageState>(binding.root) {
    /**
     * The public constructor builds the header view for the given parent.
     */
    constructor(parent: ViewGroup) : this(headerBinding(parent))

    override fun onBind(data: ActorPageState, position: Int) {
        super.onBind(data, position)
        binding.root.text = data.title
    }
}

/** The footer row of a rank list: loading, a failed page (tap retries) or the end of the list. */
class ActorPageResult private constructor(
    binding: ItemRankSubPageFooterBinding,
    private val onRetry: () -> Unit
) : AbsRecyclerViewHolder<ActorPageInfo>(binding.root) {
    /**
     * Relies on footerBinding having added the TextView as the first child; any other child order
     * breaks this cast.
     */
    private val text = binding.root.getChildAt(0) as TextView

    constructor(parent: ViewGroup, onRetry: () -> Unit) : this(footerBinding(parent), onRetry)

    override fun onBind(data: ActorPageInfo, position: Int) {
        super.onBind(data, position)
        when (data.status) {
            // Only ERROR gets a click listener. The other states clear it, because a recycled
            // holder may still carry the retry listener from an earlier bind.
            ActorLoadStatus.ERROR -> {
                text.setText(R.string.afb)
                itemView.setOnClickListener {
                    ClickAgent.onClick(it)
                    onRetry()
                }
            }
            ActorLoadStatus.NO_MORE -> {
                text.setText(R.string.rank_sub_page_no_more)
                itemView.setOnClickListener(null)
            }
            else -> {
                // IDLE and LOADING both show the loading text.
                text.setText(R.string.rank_sub_page_loading)
                itemView.setOnClickListener(null)
            }
        }
    }
}
