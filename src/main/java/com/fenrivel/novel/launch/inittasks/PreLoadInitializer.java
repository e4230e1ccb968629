/*
 * Starts book-mall data preloading, in the main process only. It stamps the launch-trace start
 * time. Then it picks, from the experiment's preload mode, either a background BookMallPreloadTask
 * or BookMallPreloader.preloadWithDefaults.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import app.core.base.launch.LaunchTrace;
import app.core.novel.bookmall.main.preload.BookMallPreloadTask;
import app.core.novel.bookmall.main.preload.BookMallPreloader;

import com.ss.android.common.util.ToolUtils;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

/**
 * 发送预加载请求，提前加载数据
 */
public final class PreLoadInitializer extends AbsInitTask {

    public PreLoadInitializer() {
    }

    @Override
    public void init(Application application) {
        if (ToolUtils.isMainProcess(application)) {
            BookMallPreloader preloader = BookMallPreloader.getInstance();
            // Stamps the start time at most once per launch: only while the launch is unfinished
            // and no time is recorded yet.
            if (!LaunchTrace.launchFinished && LaunchTrace.preloadStartTime == 0L) {
                LaunchTrace.preloadStartTime = SystemClock.elapsedRealtime();
                LaunchTrace.preloadStarted = true;
            }

            int data = LaunchExperimentHelper.Companion.getInstance().getPreloadMode();
            if (data > 0) {
                // Mode 1 asks the task to also request detail chapters. Mode 2 still runs the
                // task, but with false. Zero or negative modes take the default path below.
                boolean needRequestDetailChapter = data == 1;
                HandlerThread newThread = new HandlerThread("preload_book_mall_data_thread");
                newThread.setPriority(Thread.MAX_PRIORITY);
                newThread.start();
                // The task runs on the new max-priority thread's looper, off the calling thread.
                new Handler(newThread.getLooper()).post(new BookMallPreloadTask(preloader, needRequestDetailChapter));
            } else {
                BookMallPreloader.preloadWithDefaults(preloader, null, false, false, null, 15);
            }
        }
    }
}
