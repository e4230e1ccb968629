package com.fenrivel.novel.pages.main

import android.content.Context

/** The main page's bottom tab bar, as other pages measure around it. */
interface IMainTabManager {
    /** The height in pixels that the bottom tab bar covers. */
    fun getBottomEditBarHeight(context: Context): Int
}
