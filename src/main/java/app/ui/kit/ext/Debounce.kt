/*
 * Debounces tasks by key on the main looper. Each key's waiting runnable is kept in a map, so a
 * new call can cancel it.
 */
package app.ui.kit.ext

import android.os.Handler
import android.os.Looper
import app.core.base.task.TaskScheduler

private val main = Handler(Looper.getMainLooper())
private val pending = mutableMapOf<String, Runnable>()

/**
 * Runs task on the scheduler delayMs after the last call under key: a call still waiting under
 * the same key is dropped, so a burst of calls runs the task once.
 */
fun postDebounce(scheduler: TaskScheduler, key: String, delayMs: Long, task: Runnable) {
    pending.remove(key)?.let { main.removeCallbacks(it) }
    val run = Runnable {
        // The entry is removed before the task is handed to the executor, so a later call starts a
        // fresh wait.
        pending.remove(key)
        scheduler.executor.execute(task)
    }
    pending[key] = run
    main.postDelayed(run, delayMs)
}
