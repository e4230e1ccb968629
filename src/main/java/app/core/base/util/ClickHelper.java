/*
 * Each wrapped listener keeps its own last accepted tap time, on the monotonic elapsed-realtime
 * clock.
 */
package app.core.base.util;

import android.os.SystemClock;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

/** Sets a view's click listener that drops a tap coming sooner than the interval after the last. */
public final class ClickHelper {
    private ClickHelper() {
    }

    public static void setClickListener(View view, View.OnClickListener listener, int intervalMillis) {
        view.setOnClickListener(new View.OnClickListener() {
            // -1 means no tap yet, so the first tap always passes.
            private long last = -1;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                long now = SystemClock.elapsedRealtime();
                // A dropped tap does not move last: with 500 ms, taps at 1000, 1300 and 1500 pass,
                // drop and pass.
                if (last >= 0 && now - last < intervalMillis) {
                    return;
                }
                last = now;
                listener.onClick(v);
            }
        });
    }
}
