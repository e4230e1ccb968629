/*
 * Sets the window's keep-screen-on flag and schedules the timeout on the main looper. Each restart
 * cancels the pending timeout before posting a fresh one, so only the latest countdown can fire.
 * release cancels the countdown without clearing the flag.
 */
package com.fenrivel.novel.reader.screen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.fenrivel.novel.reader.providers.AccountManager;

/**
 * Keeps the screen on while the user reads: each restart sets the keep-screen-on flag and starts
 * the countdown of the reader's screen-on setting; when it runs out the callback decides.
 */
public final class ScreenOnController {
    public interface Callback {
        void onTimeout();
    }

    private final Activity activity;
    private final Callback callback;
    /**
     * Main looper, so onTimeout always runs on the main thread, whichever thread called restart.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            callback.onTimeout();
        }
    };

    public ScreenOnController(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void restart() {
        handler.removeCallbacks(timeout);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int duration = AccountManager.instance.getScreenOnDuration();
        // A duration of zero or less keeps the screen on with no timeout; a value of 60000 fires
        // onTimeout after one minute, since postDelayed takes milliseconds.
        if (duration > 0) {
            handler.postDelayed(timeout, duration);
        }
    }

    public void release() {
        handler.removeCallbacks(timeout);
    }
}
