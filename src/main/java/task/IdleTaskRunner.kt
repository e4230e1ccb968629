/*
 * Runs each task once, on the main thread, at its next idle moment; returning false drops the idle
 * handler after that run.
 */
package task

import android.os.Looper

/** Runs work when the main thread has nothing else to do. */
object IdleTaskRunner {
    @JvmStatic
    fun submit(task: () -> Unit) {
        Looper.getMainLooper().queue.addIdleHandler {
            task()
            false
        }
    }
}
