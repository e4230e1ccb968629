/*
 * Two one-shot checks that run just before the description page's text is drawn, when its layout
 * is known. One shrinks a book name whose last line is ellipsized. The other shows or hides the
 * show-more row for the abstract. Each removes itself on its first call, so it judges only the
 * first layout after it was added.
 */
package com.fenrivel.novel.pages.detail.listener

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.fenrivel.novel.pages.detail.widget.BookDescriptionFragment
import com.fenrivel.novel.rpc.model.ApiBookInfo
import e.books.reading.apps.databinding.FragmentBookDescriptionBinding

/** Once the name is laid out: a name that needs more than two lines is set smaller. */
class BookNamePreDrawListener(private val binding: FragmentBookDescriptionBinding) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val name = binding.tvBookName
        name.viewTreeObserver.removeOnPreDrawListener(this)
        val layout = name.layout ?: return true
        if (layout.lineCount > 1 && layout.getEllipsisCount(layout.lineCount - 1) > 0) {
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Returning false cancels this frame, so the name is laid out again at 16sp before it
            // is first seen.
            return false
        }
        return true
    }
}

/**
 * Once the description is laid out: "show more" is offered only when the text does not fit its
 * collapsed lines, and never again once the user expanded it.
 */
class BookDescPreDrawListener(
    private val binding: FragmentBookDescriptionBinding,
    private val fragment: BookDescriptionFragment,
    private val bookInfo: ApiBookInfo
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val description = binding.tvBookDes
        description.viewTreeObserver.removeOnPreDrawListener(this)
        if (fragment.isDescExpanded) {
            description.maxLines = Int.MAX_VALUE
            binding.layoutShowMore.visibility = View.GONE
            return true
        }
        val layout = description.layout
        // The text counts as cut when its last visible line ends in an ellipsis, for example an
        // abstract that needs five lines where three are allowed.
        val cut = layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
        val longer = layout == null && (bookInfo.mAbstract?.length ?: 0) > 0 && description.lineCount > description.maxLines
        binding.layoutShowMore.visibility = if (cut || longer) View.VISIBLE else View.GONE
        return true
    }
}
