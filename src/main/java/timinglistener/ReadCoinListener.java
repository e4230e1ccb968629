/*
 * Posts one TaskListEvent on the bus for each new whole minute of today's reading. release resets
 * lastMinute to -1, so the next call posts again.
 */
package timinglistener;

import com.ss.android.messagebus.BusProvider;

import lib.novel.app.growth.task.event.TaskListEvent;

/**
 * Each new full minute of reading today tells the coin entries (TaskListEvent) to look again at
 * how close the next reading reward is.
 */
public final class ReadCoinListener implements TimingListener {
    private long lastMinute = -1;

    @Override
    public void onReadTime(String bookId, long deltaMillis, long todaySeconds) {
        // 119 s is minute 1; at 120 s it becomes minute 2 and one event is sent.
        long minute = todaySeconds / 60;
        if (minute != lastMinute) {
            lastMinute = minute;
            BusProvider.post(new TaskListEvent());
        }
    }

    @Override
    public void release() {
        lastMinute = -1;
    }
}
