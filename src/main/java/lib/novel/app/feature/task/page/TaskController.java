/*
 * A small state machine with a start timestamp. onStartLoad resets the clock and sets LOADING; the
 * later calls move the state or only log the elapsed time. Every public method is synchronized on
 * the instance, so events from several threads see one consistent state.
 */
package lib.novel.app.feature.task.page;

import android.os.SystemClock;

import lib.novel.app.feature.task.load.LoadSource;
import lib.novel.base.log.Logger;

/**
 * Follows one load of the task page: started, its native loading view shown and hidden, then
 * ready, failed, or left before it finished. Each outcome is logged with how long it took.
 */
public class TaskController {
    public enum State {
        IDLE, LOADING, READY, ERROR, INTERRUPTED
    }

    private static final String TAG = "TaskController";

    /**
     * Starts IDLE and never returns to it; only onStartLoad sets LOADING.
     */
    private State state = State.IDLE;
    private long startTime;

    public synchronized void onStartLoad(String url, LoadSource source) {
        // elapsedRealtime is monotonic and not affected by wall-clock changes.
        this.startTime = SystemClock.elapsedRealtime();
        this.state = State.LOADING;
        Logger.info(TAG, "start load %s from %s", url, source);
    }

    public synchronized void onLoadingShown() {
        Logger.debug(TAG, "loading shown");
    }

    public synchronized void onLoadingHidden() {
        Logger.debug(TAG, "loading hidden after %d ms", elapsed());
    }

    /** The page says whether it is usable; a page not ready stays loading. */
    public synchronized void onPageReady(boolean ready) {
        // ready=false changes nothing and logs nothing.
        if (ready) {
            state = State.READY;
            Logger.info(TAG, "page ready after %d ms", elapsed());
        }
    }

    public synchronized void onLoadError(int errorCode, String errorMsg) {
        // Set from any state, even after READY.
        state = State.ERROR;
        Logger.warn(TAG, "load failed after %d ms: %d %s", elapsed(), errorCode, errorMsg);
    }

    /** The page went away while its loading view was still shown. */
    public synchronized void onLoadingInterrupted() {
        // Only a load still in progress becomes INTERRUPTED; READY or ERROR is kept, but the time
        // is logged either way.
        if (state == State.LOADING) {
            state = State.INTERRUPTED;
        }
        Logger.info(TAG, "loading interrupted after %d ms", elapsed());
    }

    private long elapsed() {
        // Before any start, the elapsed time reads 0 instead of the time since boot.
        return startTime == 0 ? 0 : SystemClock.elapsedRealtime() - startTime;
    }
}
