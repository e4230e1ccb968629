/*
 * Three subclasses of AbsScrollSimilarBookView that differ only in the hooks they override. The
 * default one overrides nothing and keeps the base class's sizes and line rules.
 */
package app.core.biz.mall.page.infinite.similar

import android.view.View
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookHolder
import com.fenrivel.novel.pages.bookmall.holder.unlimited.AbsScrollSimilarBookView

/** The similar books in their default sizes. */
class DefaultExpandController(itemView: View, holder: InfiniteBookHolder<*>) : AbsScrollSimilarBookView(itemView, holder)

/** Variant 1: fewer, wider items, with taller covers. */
class ModeOneExpandController(itemView: View, holder: InfiniteBookHolder<*>) : AbsScrollSimilarBookView(itemView, holder) {
    /**
     * altItemWidth and altCoverHeight come from the base class. They are turned into Float here
     * because the overrides return Float.
     */
    override fun getItemWidth(): Float = altItemWidth.toFloat()

    override fun getCoverHeight(): Float = altCoverHeight.toFloat()
}

/** Variant 2: a title that wraps leaves the subtitle one line. */
class ModeTwoExpandController(itemView: View, holder: InfiniteBookHolder<*>) : AbsScrollSimilarBookView(itemView, holder) {
    override fun shouldLimitTitleLines(): Boolean = true

    /**
     * This variant returns 2 for the wrapped case, together with the title limit switched on
     * above.
     */
    override fun getWrappedMaxLines(): Int = 2
}
