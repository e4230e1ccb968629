/*
 * Shows report reasons as a flat list: every top-level reason, then, when the selected reason has
 * a sub-model, a header and that reason's sub-reasons. Selection lives in selectedReasonId and
 * selectedSubReasonIds. Tapping a top-level reason rebuilds items and refreshes everything, while
 * tapping a sub-reason refreshes only its row. After each tap the listener receives
 * isSelectionValid, and callers read the choice back through the title and sub-reason text
 * getters.
 */
package com.fenrivel.novel.widget.feedback

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bz.ViewRecordProvider
import d82.ReportReason
import d82.ReportReasonModel
import e.books.reading.apps.R

class ReportReasonGroupAdapter(
    private val context: Context,
    private val model: ReportReasonModel,
    @ColorRes private val highlightColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val reasons: List<ReportReason> = model.reasons
    private var selectedReasonId: String? = null
    /**
     * Insertion-ordered set of selected sub-reason ids; it is cleared whenever the top-level
     * selection changes, so ids from another reason don't linger.
     */
    private val selectedSubReasonIds = linkedSetOf<String>()
    private var selectionListener: ((Boolean) -> Unit)? = null
    /**
     * Rows currently shown, derived from reasons and the selection; they must be rebuilt before
     * any notify call so positions match.
     */
    private val items = mutableListOf<ReportItem>()

    init {
        rebuildItems()
    }

    fun setSelectionListener(listener: (Boolean) -> Unit) {
        this.selectionListener = listener
    }

    fun getSelectedReasonTitle(): String {
        val selected = reasons.firstOrNull { it.id == selectedReasonId }
        return selected?.title.orEmpty()
    }

    /**
     * Returns titles in the sub-model's order, not tap order: with sub-reasons A, B, C, tapping C
     * then A yields [A, C]. Empty when nothing is selected or the reason has no sub-model.
     */
    fun getSelectedSubReasonTexts(): List<String> {
        val selected = reasons.firstOrNull { it.id == selectedReasonId } ?: return emptyList()
        val reasonList = selected.subModel?.reasons ?: return emptyList()
        return reasonList.filter { selectedSubReasonIds.contains(it.id) }.map { it.title }
    }

    /**
     * Valid means a top-level reason is chosen and, if it has a sub-model, at least one sub-reason
     * id is selected.
     */
    fun isSelectionValid(): Boolean {
        val selected = reasons.firstOrNull { it.id == selectedReasonId } ?: return false
        val subModel = selected.subModel
        if (subModel == null) {
            return true
        }
        return selectedSubReasonIds.isNotEmpty()
    }

    /**
     * Unlike isSelectionValid, this also checks isSelectable: with no sub-model it returns the
     * reason's own flag, otherwise it needs a selected sub-reason that is selectable.
     */
    fun hasSelectedSubReasons(): Boolean {
        val selected = reasons.firstOrNull { it.id == selectedReasonId } ?: return false
        val subModel = selected.subModel ?: return selected.isSelectable
        return subModel.reasons.any { selectedSubReasonIds.contains(it.id) && it.isSelectable }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ReportItem.ReportLevel1 -> VIEW_TYPE_LEVEL_1
            is ReportItem.ReportLevel2 -> VIEW_TYPE_LEVEL_2
            ReportItem.HeaderItem -> VIEW_TYPE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createItemViewHolder(parent, viewType)
        // Tags the item view with a record taken from its parent
        try {
            holder.itemView.setTag(R.id.zh, ViewRecordProvider.fromParent(parent))
        } catch (e: Throwable) {
            // Any failure while tagging is printed and ignored, so the holder is still returned.
            e.printStackTrace()
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ReportItem.ReportLevel1 -> {
                val reasonHolder = holder as ReasonViewHolder
                bindReasonText(
                    textView = reasonHolder.titleView,
                    text = item.reason.title,
                    selected = selectedReasonId == item.reason.id
                ) {
                    toggleLevel1Reason(item.reason)
                }
            }
            ReportItem.HeaderItem -> {
                val headerHolder = holder as HeaderViewHolder
                headerHolder.bindHeader()
            }
            is ReportItem.ReportLevel2 -> {
                val supportHolder = holder as ReasonViewHolder
                bindReasonText(
                    textView = supportHolder.titleView,
                    text = item.reason.title,
                    selected = selectedSubReasonIds.contains(item.reason.id)
                ) {
                    // bindingAdapterPosition is read at tap time, so the row refreshed is where
                    // the holder sits then, not the position it was bound at.
                    toggleLevel2Reason(item.reason, supportHolder.bindingAdapterPosition)
                }
            }
        }
    }

    private fun bindReasonText(
        textView: TextView,
        text: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        textView.text = text
        // Both background and text color follow the selected flag, so a recycled view never keeps
        // the previous row's look.
        textView.setBackgroundResource(if (selected) R.drawable.mp else R.drawable.mo)
        textView.setTextColor(
            ContextCompat.getColor(
                context,
                if (selected) R.color.bkj else R.color.bkb
            )
        )
        textView.setOnClickListener { onClick() }
    }

    private fun toggleLevel1Reason(reason: ReportReason) {
        // Tapping the already selected reason deselects it, leaving the id null.
        val newSelectedId = if (selectedReasonId == reason.id) null else reason.id
        selectedReasonId = newSelectedId
        selectedSubReasonIds.clear()
        rebuildItems()
        // Whole-list refresh, because the header and sub-reason rows may appear, vanish or change
        // count.
        notifyDataSetChanged()
        notifySelectionChanged()
    }

    private fun toggleLevel2Reason(reason: ReportReason, position: Int) {
        // add returns false when the id is already present, which turns the call into a remove, so
        // each tap toggles the sub-reason.
        val added = selectedSubReasonIds.add(reason.id)
        if (!added) {
            selectedSubReasonIds.remove(reason.id)
        }
        // NO_POSITION means the holder is no longer bound to a row, so no item refresh is posted.
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position)
        }
        notifySelectionChanged()
    }

    private fun rebuildItems() {
        items.clear()
        reasons.forEach { reason ->
            items.add(ReportItem.ReportLevel1(reason))
        }
        val selected = reasons.firstOrNull { it.id == selectedReasonId }
        val subModel = selected?.subModel
        // Header and sub-reason rows follow the top-level rows only when the chosen reason has a
        // sub-model; e.g. 3 reasons, with the chosen one holding 2 sub-reasons, gives 3 + 1 + 2 =
        // 6 items.
        if (selected != null && subModel != null) {
            items.add(ReportItem.HeaderItem)
            subModel.reasons.forEach { support ->
                items.add(ReportItem.ReportLevel2(support))
            }
        }
    }

    private fun notifySelectionChanged() {
        selectionListener?.invoke(isSelectionValid())
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any view type other than header and level one falls through to the sub-reason layout.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.a0v, parent, false)
                HeaderViewHolder(view)
            }
            VIEW_TYPE_LEVEL_1 -> {
                val view = inflater.inflate(R.layout.a0t, parent, false)
                ReasonViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.a0u, parent, false)
                ReasonViewHolder(view)
            }
        }
    }

    private class ReasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.ck4)
    }

    private inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.cld)

        fun bindHeader() {
            val base = context.getString(R.string.dva)
            // Appends two spaces and an asterisk; the span covers only the final character, so
            // just the asterisk takes highlightColor.
            val text = "$base  *"
            val spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, highlightColor)),
                text.length - 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            titleView.text = spannable
        }
    }

    private sealed class ReportItem {
        object HeaderItem : ReportItem()
        data class ReportLevel1(val reason: ReportReason) : ReportItem()
        data class ReportLevel2(val reason: ReportReason) : ReportItem()
    }

    companion object {
        private const val VIEW_TYPE_LEVEL_1 = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_LEVEL_2 = 2
    }
}
