/*
 * Thin ContentLoadingProgressBar subclass that renames hide and show. Both calls may take effect
 * after a short delay rather than immediately.
 */
package com.fenrivel.novel.advert.adutils.loadingview

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.ContentLoadingProgressBar

/** The spinning icon of an ad button: stopped while its drawables change, then started again. */
class LoadingProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ContentLoadingProgressBar(context, attrs) {
    fun stopLoading() = hide()

    fun startLoading() = show()
}
