/*
 * Reports the tab bar height as the main_tab_bar_height dimension, converted to whole pixels for
 * the given context.
 */
package com.fenrivel.novel.pages.main

import android.content.Context
import e.books.reading.apps.R

/** Answers for the main page's bottom tab bar. */
object MainTabManagerDelegate : IMainTabManager {
    override fun getBottomEditBarHeight(context: Context): Int =
        context.resources.getDimensionPixelSize(R.dimen.main_tab_bar_height)
}
