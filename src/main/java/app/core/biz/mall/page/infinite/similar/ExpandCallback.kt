/*
 * Runs the similar-book request for an ExpandTracker. The request carries the card's first book id
 * and the plan source unlimited_similar_book, runs on the io scheduler, and hands the answer's
 * first cell to the tracker on the main thread.
 */
package app.core.biz.mall.page.infinite.similar

import com.fenrivel.novel.pbrpc.rpc.BookMallApiService
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Asks the server for books like the tracker's card's book; the answer goes to the tracker. */
class ExpandCallback(private val tracker: ExpandTracker) : Runnable {
    override fun run() {
        val request = GetCommonPlanRequest()
        request.bookId = tracker.getBookId()
        request.planSource = "unlimited_similar_book"
        // An error also reaches onLoaded, as null, so the tracker's requesting flag is cleared
        // either way. An answer with no cells gives null too.
        BookMallApiService.getCommonPlanRxJava(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tracker.onLoaded(it.data?.cells?.firstOrNull()) }, { tracker.onLoaded(null) })
    }
}
