/*
 * Holds small listeners and callbacks, each wrapping the ReaderActivity it acts on, for the reader
 * engine, the view tree and RxJava streams. The back path gets the shelf state in
 * BackPressedBookshelfConsumer or its error twin, and both end in ReaderExit.leave, which either
 * lets the exit ad take over or calls ReaderActivity.handleBackAction. The rest log selections,
 * save the measured reader size once, report entering the reader, open the menu on a middle tap
 * and apply the status bar inset.
 */
package com.fenrivel.novel.reader

import android.app.AlertDialog
import android.view.View
import android.view.ViewTreeObserver
import com.belnevio.reader.lib.pager.FramePager
import com.fenrivel.novel.advert.readerexitadapi.ReaderExitAdDelegator
import com.fenrivel.novel.reader.menu.ReaderMenuDialog
import com.fenrivel.novel.reader.providers.AccountManager
import core.engine.reader.lib.ReaderClient
import e.books.reading.apps.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import lib.novel.app.data.model.BookModel
import lib.novel.app.pages.common.model.BookType
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager
import lib.novel.base.event.EventParams
import lib.novel.base.log.Logger
import lib.novel.base.report.EventReporter
import lib.novel.business.reader.ReaderContext

/** Logs each selection made on the reader's pages. */
object ReaderEventSubscriber : ReaderClient.SelectEventBus.Subscriber {
    override fun onSelectEvent(event: Any) {
        // The event is formatted with %s, so its toString is what is logged.
        Logger.info("ReaderActivity", "selected: %s", event)
    }
}

/**
 * Keeps the reader's measured size ("reader_screen_width", "reader_screen_height"), which the page
 * view reads for its top bar; measured once, before the first draw.
 */
class MeasureViewPreDrawListener(private val activity: ReaderActivity) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Without the view, true lets the draw go on and the listener stays registered, so the
        // next pre-draw tries again.
        val view = activity.findViewById<View>(R.id.measure_view) ?: return true
        // A zero size means layout has not sized the view yet; the listener keeps waiting and is
        // removed only after one nonzero size is saved.
        if (view.width > 0 && view.height > 0) {
            AccountManager.instance.preferences.edit()
                .putInt("reader_screen_width", view.width)
                .putInt("reader_screen_height", view.height)
                .apply()
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        // Always true: this listener never cancels a frame.
        return true
    }
}

/** Reports the opened book with whether it is on the shelf. */
class BookshelfStateConsumer(private val activity: ReaderActivity) : Consumer<Boolean> {
    override fun accept(inBookshelf: Boolean) {
        val params = EventParams()
        params.put("book_id", activity.requireReaderClient().bookInfoProvider.bookData.bookId)
        // Sent as 1 or 0, not as a boolean.
        params.put("is_in_bookshelf", if (inBookshelf) 1 else 0)
        EventReporter.report("enter_reader", params)
    }
}

object BookshelfStateErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Only logs: when the shelf check fails, no enter_reader event is sent.
        Logger.e("ReaderActivity", "bookshelf state failed", error)
    }
}

/** A tap on the middle of a page opens the reader's menu; taps at the sides turn pages. */
class ReaderGestureHandler(private val activity: ReaderActivity) : FramePager.GestureListener {
    override fun onClick(pager: FramePager, x: Float, y: Float): Boolean {
        val width = pager.width
        // The middle third of the pager's width, ends included: for width 900, x from 300 to 600
        // opens the menu, while x of 100 returns false and leaves the tap unhandled here.
        if (x >= width / 3f && x <= width * 2 / 3f) {
            ReaderMenuDialog(activity, activity.requireReaderClient()).show()
            return true
        }
        return false
    }
}

/** Once the window is laid out, lowers the fake action bar by the status bar's height. */
class DecorViewLayoutRunnable(private val activity: ReaderActivity, private val decorView: View) : Runnable {
    override fun run() {
        // The runnable runs later, so it first checks the activity is still alive.
        if (activity.isFinishing) {
            return
        }
        // rootWindowInsets is null when the view is not attached, so the offset falls back to 0;
        // adjustActionBarHeight runs either way.
        val insets = decorView.rootWindowInsets
        activity.fakeActionBarOffset = insets?.systemWindowInsetTop ?: 0
        activity.adjustActionBarHeight()
    }
}

/**
 * Leaving the reader: a book on the shelf goes on to leave; otherwise the user is asked first
 * whether to add it to the shelf.
 */
class BackPressedBookshelfConsumer(private val activity: ReaderActivity, private val type: Int) : Consumer<Boolean> {
    override fun accept(inBookshelf: Boolean) {
        // The shelf state arrives later, when the activity may be gone, and a dialog cannot be
        // shown for a finished activity.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (inBookshelf) {
            ReaderExit.leave(activity, type)
            return
        }
        val bookId = activity.requireReaderClient().bookInfoProvider.bookData.bookId
        // Every button leads to ReaderExit.leave: the positive one first adds the book as a
        // read-type book and leaves whether the add succeeds or fails, while the negative one
        // leaves at once. The user id comes from lib.novel.app.account.AccountManager, written in
        // full because the imported AccountManager is the reader providers' one. Results are
        // observed on the main thread because leave may show a dialog or close the activity.
        AlertDialog.Builder(activity)
            .setTitle(R.string.exit_dialog_title)
            .setMessage(R.string.exit_dialog_msg)
            .setPositiveButton(R.string.exit_dialog_positive_new) { _, _ ->
                BookshelfManager.getInstance()
                    .addBookshelf(lib.novel.app.account.AccountManager.getInstance().userId, listOf(BookModel(bookId, BookType.READ)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ ReaderExit.leave(activity, type) }, {
                        Logger.e("ReaderActivity", "add to bookshelf failed", it)
                        ReaderExit.leave(activity, type)
                    })
            }
            .setNegativeButton(R.string.exit_dialog_negative) { _, _ -> ReaderExit.leave(activity, type) }
            .show()
    }
}

/** When the shelf can't be asked, the reader is left as if the book were on it. */
class BackPressedBookshelfErrorConsumer(private val activity: ReaderActivity, private val type: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.e("ReaderActivity", "bookshelf state failed", error)
        // When the shelf check fails, the user still leaves and is never kept in the reader.
        ReaderExit.leave(activity, type)
    }
}

/**
 * The last step of leaving: the exit ad's offer when its rules allow it (its dismissal closes the
 * reader through the reader's context), else the reader closes at once.
 */
object ReaderExit {
    fun leave(activity: ReaderActivity, type: Int) {
        val exitAd = ReaderExitAdDelegator.INSTANCE
        val context = ReaderContext.of(activity, activity.requireReaderClient())
        val config = exitAd.adReaderBusiness.configuration
        // hasDialogShow is checked first, so singleShowVipRewardDialog is not called once a dialog
        // has shown; a true result means the ad flow took over and the reader must not close here.
        if (!exitAd.hasDialogShow() && exitAd.singleShowVipRewardDialog(context, activity, activity, config, "exit_reader")) {
            return
        }
        // Reached when no ad offer is shown: a dialog already showed, or the ad side declined.
        ReaderActivity.handleBackAction(activity, type)
    }
}
