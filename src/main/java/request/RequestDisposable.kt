/*
 * Wraps an RxJava Disposable so callers can cancel a request and check whether it was cancelled
 * without holding the Disposable itself.
 */
package request

import io.reactivex.disposables.Disposable

/** A running request; dispose() drops it, so its callbacks no longer run. */
class RequestDisposable(private val disposable: Disposable) {
    fun dispose() {
        disposable.dispose()
    }

    val isDisposed: Boolean
        get() = disposable.isDisposed
}
