/*
 * Declares the service the reader calls into. Lifecycle hooks (create, resume, page change, pause,
 * destroy) feed reading-time tracking, and the other methods create, bind, detach and draw the
 * progress bar view and answer whether a reading task exists.
 */
package com.fenrivel.novel.feature.ug.read.polaris

import android.content.Context
import android.view.View
import polarisview.IPolarisViewApi
import readerpolaris.ReaderPolarisProvider
import servicemanager.IService

interface IReadPolarisService: IService {
    fun setListener(polarisViewApi: ReaderPolarisProvider.ViewApi?)
    fun showProgressBar(view: View, isCompletedAvailable: Boolean)
    fun onReaderPause()
    fun detachPolarisView(iPolarisViewApi: IPolarisViewApi)
    fun drawToCanvas(activity: Context?, isCompletedAvailable: Boolean, currentBookId: String?)
    fun onReaderResume(index: Int, bookId: String, readPageChanged: Boolean, currentChapterId: String?)
    fun createProgressBarView(index: Int, activity: Context?, iPolarisViewApi: IPolarisViewApi, currentBookId: String?,isCompletedAvailable: Boolean): View?
    fun onPageChange(index: Int, bookId: String, currentChapterId: String?, readPageChanged: Boolean, chapterLoading: Boolean)
    fun onReaderDestroy(bookId: String?)
    fun updateReadingProgress(todayReadingTime: Long)
    /**
     * The implementation pairs this with onReaderDestroy and counts the readers open between the
     * two calls.
     */
    fun onReaderCreate(enableTs: Boolean)
    fun hasReadingTask(): Boolean
}
