/*
 * Runs once, on the first pre-draw after layoutHistory is laid out so its height is known, and
 * then unregisters itself. It hooks the app bar offset so the divider bar shows only after the
 * header has scrolled to within 4dp of the history block's height. It also sizes the head
 * background to the history height plus 70dp plus the status bar height.
 */
package com.fenrivel.novel.pages.library.bookshelf

import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.AppBarLayout

import lib.novel.base.util.StatusBarUtils
import lib.novel.base.util.ViewUtils

import e.books.reading.apps.databinding.FragmentNewBookshelfBinding

class HistoryPreDrawListener(private val binding: FragmentNewBookshelfBinding, private val fragment: NewBookShelfFragment) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Example: history height 300px and 4dp = 12px at density 3; offset -287 keeps the divider
        // gone, and -288 shows it.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            if (-offset < binding.layoutHistory.height - ViewUtils.dp2px(fragment.context, 4f)) {
                binding.layoutDividerBar.visibility = View.GONE
            } else {
                binding.layoutDividerBar.visibility = View.VISIBLE
            }
        })
        val params = binding.layoutHeadBackground.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            // This height is set once here and does not follow later changes to the history
            // height.
            params.height = binding.layoutHistory.height + ViewUtils.dp2px(fragment.context, 70f) + StatusBarUtils.getStatusBarHeight(fragment.context)
        }
        binding.layoutHeadBackground.layoutParams = params
        binding.layoutHistory.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
