/*
 * Holds no success callback: implementers handle just the two failure paths, and each is given its
 * own cause.
 */
package lib.novel.biz.advert.chapterlock

import com.fenrivel.novel.rpc.model.ApiErrorCode

/** How an unlock request of a locked chapter failed: the server's error code, or any other error. */
interface UnlockCallback {
    fun onApiError(errorCode: ApiErrorCode)

    fun onError(throwable: Throwable)
}
