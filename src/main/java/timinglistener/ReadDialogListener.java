/*
 * On each read-time tick, checks that reading tasks exist and are all completed. It then shows a
 * dialog on the top activity at most once a day and stores the day shown in the read_dialog
 * preferences. It keeps no state of its own, so release does nothing.
 */
package timinglistener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.ug.PolarisTaskMgr;

import java.util.List;

import app.novel.biz.activity.ActivityRecordManager;
import daystamp.DayStamp;
import e.books.reading.apps.R;
import lib.novel.app.growth.task.model.RewardTask;
import polaris.TaskType;

/** Once a day, when every reading task of the day is completed, says so in a dialog. */
public final class ReadDialogListener implements TimingListener {
    @Override
    public void onReadTime(String bookId, long deltaMillis, long todaySeconds) {
        List<RewardTask> tasks = PolarisTaskMgr.getTasksByType(TaskType.TYPE_READ);
        // With no reading tasks at all, nothing is shown.
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        // A single unfinished task stops the check.
        for (RewardTask task : tasks) {
            if (!task.isCompleted()) {
                return;
            }
        }
        SharedPreferences prefs = BaseApplication.getAppContext().getSharedPreferences("read_dialog", Context.MODE_PRIVATE);
        // A stored day equal to today means the dialog was already tried today.
        if (prefs.getLong("shown_day", -1) == DayStamp.currentDay()) {
            return;
        }
        // The day is stored before the dialog is posted, so the dialog is tried only once a day,
        // even when no activity can show it.
        prefs.edit().putLong("shown_day", DayStamp.currentDay()).apply();
        // Posting to the main looper builds the dialog on the main thread, whatever thread called
        // onReadTime.
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = ActivityRecordManager.inst().getTopActivity();
            // A missing or finishing activity skips the dialog.
            if (activity != null && !activity.isFinishing()) {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.read_dialog_title)
                        .setMessage(R.string.read_dialog_message)
                        .setPositiveButton(R.string.read_dialog_ok, null)
                        .show();
            }
        });
    }

    @Override
    public void release() {
    }
}
