/*
 * Shows a long toast once ever, after today's reading reaches 60 seconds, and keeps a shown flag
 * in the read_guide preferences. It holds no state in memory, so release does nothing.
 */
package timinglistener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenrivel.baselib.base.BaseApplication;

import e.books.reading.apps.R;

/** The first time the user has read for a minute, tells once that reading earns coins. */
public final class ReadGuideListener implements TimingListener {
    @Override
    public void onReadTime(String bookId, long deltaMillis, long todaySeconds) {
        SharedPreferences prefs = BaseApplication.getAppContext().getSharedPreferences("read_guide", Context.MODE_PRIVATE);
        if (todaySeconds < 60 || prefs.getBoolean("shown", false)) {
            return;
        }
        // The flag is saved before the toast is posted, so the toast is never tried twice.
        prefs.edit().putBoolean("shown", true).apply();
        // Posted so the toast is made on the main thread.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(BaseApplication.getAppContext(), R.string.read_guide_toast, Toast.LENGTH_LONG).show());
    }

    @Override
    public void release() {
    }
}
