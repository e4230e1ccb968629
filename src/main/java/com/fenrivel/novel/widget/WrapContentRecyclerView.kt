package com.fenrivel.novel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import ff1.reportException

class WrapContentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        measureSafely(this, widthSpec, heightSpec)
    }

    companion object {
        // An IllegalStateException during measuring is reported instead of crashing
        private fun measureSafely(view: WrapContentRecyclerView, widthSpec: Int, heightSpec: Int) {
            try {
                view.onMeasureWrapContent(widthSpec, heightSpec)
            } catch (e: IllegalStateException) {
                e.reportException()
            }
        }
    }

    // Measures with a practically unbounded AT_MOST height so that all content is laid out
    private fun onMeasureWrapContent(widthSpec: Int, heightSpec: Int) {
        // Int.MAX_VALUE shr 2 is 536870911, which fits the 30 size bits of a MeasureSpec.
        // Int.MAX_VALUE itself would spill into the two mode bits.
        val wrappedHeightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, wrappedHeightSpec)
    }
}
