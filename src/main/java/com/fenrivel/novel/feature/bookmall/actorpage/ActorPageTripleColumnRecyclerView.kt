/*
 * Lays out the actor page's items as a vertical three-column grid with fixed side and bottom
 * padding and even 12dp gutters between columns. The constructor installs the grid and the
 * decoration. The setLayoutManager override then refuses any other layout, because the
 * decoration's arithmetic assumes exactly three spans. For each item, the decoration turns its
 * span index and span size into left and right insets, mirrored for right-to-left layouts.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import density.DensityUtils

class ActorPageTripleColumnRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // This assignment goes through the overridden setLayoutManager below, so it must satisfy
        // the same three-span vertical check.
        layoutManager = GridLayoutManager(context, SPAN_COUNT)
        // The 20dp padding sits on the start and end, and 24dp on the bottom. Turning off
        // clipToPadding lets items scroll through the padded area instead of being cut off at it.
        setPaddingRelative(dpToPx(20), dpToPx(0), dpToPx(20), dpToPx(24))
        clipToPadding = false
        addItemDecoration(SpanOffsetItemDecoration(spacing = dpToPx(12)))
    }

    fun dpToPx(dp: Int): Int =
        DensityUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics))

    /**
     * Null is accepted so the list can be detached from its layout. Anything else that is not a
     * vertical three-span grid throws IllegalArgumentException via require.
     */
    override fun setLayoutManager(layout: LayoutManager?) {
        val valid = layout == null || (layout is GridLayoutManager && layout.spanCount == SPAN_COUNT && layout.orientation == RecyclerView.VERTICAL)
        require(valid) { "ActorPageTripleColumnRecyclerView only supports a vertical GridLayoutManager with $SPAN_COUNT spans" }
        super.setLayoutManager(layout)
    }

    class SpanOffsetItemDecoration(
        val spacing: Int
    ) : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: state.itemCount
            val layoutManager = parent.layoutManager as? GridLayoutManager
            // Positions that are stale, unknown or out of range, or lists without a grid, get no
            // offsets written; outRect is left as passed in.
            if (position == RecyclerView.NO_POSITION || position !in 0 until count || count == 0 || layoutManager == null) {
                return
            }
            val spanSizeLookup = layoutManager.spanSizeLookup
            val spanSize = spanSizeLookup.getSpanSize(position)
            if (spanSize !in 1..SPAN_COUNT) {
                return
            }
            val spanIndex = spanSizeLookup.getSpanIndex(position, SPAN_COUNT)
            // An item whose spans would run past the third column is skipped rather than given
            // offsets.
            if (spanIndex < 0 || spanIndex >= SPAN_COUNT || spanIndex + spanSize > SPAN_COUNT) {
                return
            }
            val isRtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL
            // In right-to-left layouts, span 0 is the rightmost column. For spanIndex 0 and
            // spanSize 1, the start index becomes 3 - 0 - 1 = 2.
            val columnStartIndex = if (isRtl) SPAN_COUNT - spanIndex - spanSize else spanIndex
            // Spread the spacing across the columns so that every column keeps the same width.
            outRect.left = spacing * columnStartIndex / SPAN_COUNT
            // With spacing 12, columns 0, 1 and 2 get left/right of 0/8, 4/4 and 8/0. Every column
            // gives up 8px, so the gutters between columns each total 12.
            outRect.right = spacing - spacing * (columnStartIndex + spanSize) / SPAN_COUNT
            outRect.top = 0
            outRect.bottom = 0
        }
    }

    companion object {
        private const val SPAN_COUNT = 3
    }
}
