/*
 * Bridges the reader screen to the shared ReadingTiming state and to the progress bar view.
 * onReaderCreate counts a reader and registers timing listeners. onReaderResume and onPageChange
 * track the current page as a chapter-index id, and start page timing only for pages not yet
 * reported. onReaderPause and onReaderDestroy stop timing, and the last destroy releases all
 * listeners. The bound IPolarisViewApi receives progress computed from today's reading time, and
 * timer show events are reported at most once per book until that book's reader is destroyed.
 */
package com.fenrivel.novel.feature.ug.read.polaris

import android.content.Context
import android.view.View
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.ug.PolarisTaskMgr
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService
import com.fenrivel.novel.feature.ug.timing.TimingCacheMgr
import com.fenrivel.novel.feature.ug.view.GoldCoinProgressBarView
import logger.LogWrapper
import polaris.PolarisRouter
import polaris.PolarisSettingsHolder
import polaris.PolarisTimingListener
import polaris.TaskType
import polarisview.IPolarisTimerView
import polarisview.IPolarisViewApi
import readerpolaris.ReaderPolarisProvider
import readingprogress.ReadingProgressHelper
import readingtiming.ReadingTiming
import lib.novel.app.service.ServiceManager
import timerreport.TimerEventReporter
import timerreport.ViewUtils
import timinglistener.ReadBonusListener
import timinglistener.ReadCoinListener
import timinglistener.ReadDialogListener
import timinglistener.ReadGuideListener
import timinglistener.ReadRewardListener
import timinglistener.ReadStreakListener
import timinglistener.ReadTimeTaskListener
import timinglistener.TsTimingListener

class ReadPolarisServiceImpl : IReadPolarisService {
    /**
     * The single view that receives progress updates; a later bind replaces an earlier one.
     */
    private var polarisViewApi: IPolarisViewApi? = null
    /**
     * Book ids whose timer show event has already been sent; entries are removed in
     * onReaderDestroy.
     */
    private val reportedTimerShow = mutableMapOf<String, Boolean>()
    override fun setListener(polarisViewApi: ReaderPolarisProvider.ViewApi?) {
        this.polarisViewApi = polarisViewApi
    }

    /**
     * Despite its name, this handles a tap on the bar: it notifies a timer view, reports the
     * click, then navigates.
     */
    override fun showProgressBar(view: View, isCompletedAvailable: Boolean) {
        if (view is IPolarisTimerView) {
            view.onTimerClick()
        }
        // Content type is "comics" when isCompletedAvailable is true, otherwise "novels";
        // drawToCanvas makes the same choice.
        TimerEventReporter.reportClick(if (isCompletedAvailable) "comics" else "novels", "reader", TaskType.TYPE_READ, TimingCacheMgr.getTodayReadingTime(false))


        // Any null along the settings chain counts as false and leads to the task page.
        if (PolarisSettingsHolder.settingsData?.settings?.readerBar?.openGoldBox == true) {
            PolarisRouter.openGoldBox(
                ViewUtils.getActivity(view),
                mapOf(Pair("enter_from", "gold_coin_widget_reader"), Pair("page_name", "reader")),
                "reader"
            )
        } else {
            // Falls back to the application context when the view has none.
            PolarisRouter.openTaskPage(view.context ?: BaseApplication.getAppContext(), "reader_progress_bar", null)
        }
    }
    /**
     * onPageChange runs the same stop-then-flush pair while a chapter is loading.
     */
    override fun onReaderPause() {
        LogWrapper.debug("ReadingTiming", "onReaderPause")
        ReadingTiming.stopPageTiming()
        ReadingTiming.flushReadTime(0L, true)
    }

    override fun detachPolarisView(iPolarisViewApi: IPolarisViewApi) {
        // Clears the binding only when the caller's view is still the bound one, so detaching a
        // stale view does not unbind a newer one.
        if (this.polarisViewApi == iPolarisViewApi) {
            this.polarisViewApi = null
        }
    }

    override fun drawToCanvas(activity: Context?, isCompletedAvailable: Boolean, currentBookId: String?) {
        if (activity == null) return
        if (currentBookId == null) return
        if (reportedTimerShow[currentBookId] != true) {
            LogWrapper.info("ReadPolarisService", "drawToCanvas, reportedTimerShow false,bid:$currentBookId")
            TimerEventReporter.reportShow(
                if (isCompletedAvailable) "comics" else "novels",
                "reader",
                TaskType.TYPE_READ,
                TimingCacheMgr.getTodayReadingTime(false)
            )
            // Later draws for this book skip the report until onReaderDestroy removes the entry.
            reportedTimerShow[currentBookId] = true
        }
    }

    override fun onReaderResume(
        index: Int,
        bookId: String,
        readPageChanged: Boolean,
        currentChapterId: String?,
    ) {
        LogWrapper.debug("ReadPolarisServiceImpl","onResume")
        // Read once at the start; the progress update below uses this value.
        val currentSeconds = TimingCacheMgr.getTodayReadingTime(false)
        // Page tracking is skipped for an empty book id or missing chapter id, but progress is
        // still pushed to the view.
        if (bookId.isNotEmpty() && !currentChapterId.isNullOrEmpty()) {
            ReadingTiming.readPageChanged = readPageChanged
            // Page ids join chapter and index; for example, chapter "c7" at index 3 gives "c7-3".
            val pageUniqueId = "$currentChapterId-$index"
            val pageHasReport = ReadingTiming.getReportedPages().contains(pageUniqueId)
            LogWrapper.debug("ReadingTiming", "onReaderResumed, pageUniqueId= %s\uff0c pageHasReport= %b", pageUniqueId, pageHasReport)
            // A page already in the reported set does not start timing again.
            if (!pageHasReport) {
                ReadingTiming.startPageTiming()
            }
            ReadingTiming.currentBookId = bookId
            // Resetting the pair only on a different page keeps the accumulated value when
            // resuming on the same page.
            if (ReadingTiming.currentPage.first != pageUniqueId) {
                ReadingTiming.currentPage = android.util.Pair.create(pageUniqueId, 0L)
            }
        }
        if (polarisViewApi != null) {
            // Both lambdas read the field again, so they update whichever view is bound when they
            // run, or none.
            ReadingProgressHelper.computeProgress(
                currentSeconds,
                { polarisViewApi?.onProgressFinished() },
                { progress, progressText, totalDuration ->
                    polarisViewApi?.updateProgress(
                        totalDuration,
                        progressText,
                        progress
                    )
                })
        }
    }

    override fun createProgressBarView(
        index: Int,
        activity: Context?,
        iPolarisViewApi: IPolarisViewApi,
        currentBookId: String?,
        isCompletedAvailable: Boolean
    ): View? {
        // Creating the bar also binds its view api, replacing any earlier one.
        this.polarisViewApi = iPolarisViewApi
        return GoldCoinProgressBarView(index,activity ?: BaseApplication.getAppContext(),iPolarisViewApi,currentBookId,isCompletedAvailable)
    }

    override fun onPageChange(index: Int, bookId: String, currentChapterId: String?, readPageChanged: Boolean, chapterLoading: Boolean) {
        LogWrapper.info("ReadPolarisServiceImpl","onPageChange bookId:$bookId, chapterId:$currentChapterId, chapterLoading:$chapterLoading")
        // Without a book id and a chapter id, no timing state is touched.
        if (bookId.isEmpty() || currentChapterId.isNullOrEmpty()) {
            return
        }

        // While a chapter loads, timing is stopped and flushed instead of moving to a new page.
        if (chapterLoading) {
            LogWrapper.debug("ReadingTiming", "onReaderPause")
            ReadingTiming.stopPageTiming()
            ReadingTiming.flushReadTime(0L, true)
        } else {
            ReadingTiming.readPageChanged = readPageChanged
            val pageUniqueId = "$currentChapterId-$index"
            val pageHasReport = ReadingTiming.getReportedPages().contains(pageUniqueId)
            LogWrapper.debug("ReadingTiming", "onReaderPageChange, pageUniqueId= %s, pageHasReport= %b", pageUniqueId, pageHasReport)
            // Mark the page being left as reported
            val lastPageId = ReadingTiming.currentPage.first
            // The null-or-empty check skips the "" placeholder that onReaderDestroy leaves behind.
            if (!lastPageId.isNullOrEmpty() && !ReadingTiming.getReportedPages().contains(lastPageId)) {
                ReadingTiming.getReportedPages().add(lastPageId)
            }
            if (pageHasReport) {
                ReadingTiming.currentPage.second.toFloat()
            } else {
                // Only a page not yet in the reported set starts timing.
                ReadingTiming.startPageTiming()
                ReadingTiming.currentPage.second.toFloat()
            }
            // Flushes before currentPage is replaced, while it still names the page being left.
            ReadingTiming.flushReadTime(0L, true)
            ReadingTiming.currentBookId = bookId
            ReadingTiming.currentPage = android.util.Pair.create(pageUniqueId, 0L)
        }
    }

    override fun onReaderDestroy(bookId: String?) {
        LogWrapper.info("ReadPolarisServiceImpl", "onDestroy, chapterLoading to false,reportedTimerShow to false bookId= %s", bookId)
        // Decrements and clamps at zero, so an unpaired destroy cannot drive the count negative: 0
        // becomes -1 and is stored as 0.
        var readerCount = ReadingTiming.readerCount - 1
        if (readerCount <= 0) {
            readerCount = 0
        }
        ReadingTiming.readerCount = readerCount
        LogWrapper.info("ReadingTiming", "onReaderDestroy, readerCount= %s", readerCount)
        val lastPageId = ReadingTiming.currentPage.first
        // The page left open is added to the reported set, so a later resume on it does not
        // restart timing.
        if (!lastPageId.isNullOrEmpty()) {
            ReadingTiming.getReportedPages().add(lastPageId)
        }
        ReadingTiming.stopPageTiming()
        ReadingTiming.readPageChanged = false
        ReadingTiming.currentBookId = null
        // Resets to an empty id, which the isNullOrEmpty checks elsewhere treat as no page.
        ReadingTiming.currentPage = android.util.Pair.create("", 0L)
        // Release all timing listeners once the last reader is gone
        if (ReadingTiming.readerCount <= 0) {
            // Each onReaderCreate adds a fresh set of listeners, so with several readers open they
            // accumulate and are all released together here.
            val iterator = ReadingTiming.getListeners().iterator()
            while (iterator.hasNext()) {
                iterator.next().release()
            }
            ReadingTiming.getListeners().clear()
        }
        // The show flag is kept when no book id is given.
        if (bookId == null) return
        reportedTimerShow.remove(bookId)
    }

    override fun updateReadingProgress(todayReadingTime: Long) {
        LogWrapper.debug(
            "ReadPolarisServiceImpl",
            "updateReadingProgress, todayReadingTime= %d",
            todayReadingTime
        )
        if (polarisViewApi != null) {
            ReadingProgressHelper.computeProgress(
                todayReadingTime,
                { polarisViewApi?.onProgressFinished() },
                { progress, progressText, totalDuration ->
                    polarisViewApi?.updateProgress(
                        totalDuration,
                        progressText,
                        progress
                    )
                })
        }
    }

    override fun onReaderCreate(enableTs: Boolean) {
        // Uses a pre-increment, so the logged count is the new one, e.g. 1 for the first reader.
        LogWrapper.info("ReadingTiming", "onReaderCreate, readerCount= %s", ++ReadingTiming.readerCount)
        ReadingTiming.addListener(ReadTimeTaskListener())
        ReadingTiming.addListener(ReadCoinListener())
        ReadingTiming.addListener(ReadGuideListener())
        ReadingTiming.addListener(ReadRewardListener())
        ReadingTiming.addListener(ReadBonusListener())
        ReadingTiming.addListener(ReadStreakListener())
        ReadingTiming.addListener(ReadDialogListener())
        // TsTimingListener is registered only when enableTs is true; the other listeners always
        // are.
        if (enableTs)ReadingTiming.addListener(TsTimingListener())
        ReadingTiming.addListener(PolarisTimingListener())
    }

    override fun hasReadingTask(): Boolean {
        // True only when read-type tasks exist and the lite service reports enabled; a null or
        // empty task list returns false without asking the service.
        val read = PolarisTaskMgr.getTasksByType(TaskType.TYPE_READ)
        if(read != null && read.isNotEmpty()){
            return ServiceManager.getService(ILuckyCatLiteService::class.java).isEnabled()
        }
        return false
    }
}
