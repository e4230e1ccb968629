/*
 * Sends clicks on the title bar's more icon to the sort popup when batch download is enabled, and
 * otherwise straight to onConfigClick, which toggles edit mode in the current mode;
 * ClickAgent.onClick is called first on every click.
 */
package com.fenrivel.novel.pages.library.bookshelf

import android.view.View

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

import lib.novel.app.settings.BatchDownloadSettings

import e.books.reading.apps.databinding.FragmentNewBookshelfBinding

class EditButtonClickListener(private val binding: FragmentNewBookshelfBinding, private val fragment: NewBookShelfFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        if (BatchDownloadSettings.getConfig().isEnabled()) {
            fragment.showSortMenu(binding.layoutBookshelf, v)
        } else {
            fragment.onConfigClick()
        }
    }
}
