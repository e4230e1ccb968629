/*
 * Inflates its layout into itself and merges clicks from three child views into one stream. Each
 * click is turned into a position number, which goes to the one listener set through
 * setOnItemClickListener.
 */
package com.fenrivel.novel.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import core.app.base.util.ViewClickHelper
import e.books.reading.apps.R
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class BannerClickView : LinearLayout {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(2131427513, this, true)
        ViewClickHelper.rxClickObservable(
            findViewById<View>(R.id.tv_summary),
            findViewById<View>(R.id.tv_subscribe),
            findViewById<View>(R.id.tv_topup)
        )
            .c(300, TimeUnit.MILLISECONDS)
            .d(Consumer<Any> { view ->
                val position = when ((view as View).id) {
                    // The view id picks the position: tv_summary gives 0, tv_subscribe gives 2 and
                    // tv_topup gives 3, so no click yields 1.
                    R.id.tv_summary -> 0
                    R.id.tv_subscribe -> 2
                    R.id.tv_topup -> 3
                    else -> -1
                }

                // -1 marks an id outside the three views, so nothing is reported. If no listener
                // has been set, the click is dropped.
                if (position != -1) {
                    onItemClickListener?.onItemClick(position)
                }
            })
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

}
