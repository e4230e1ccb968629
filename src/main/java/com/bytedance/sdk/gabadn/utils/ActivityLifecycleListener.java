/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks. Each started
 * activity is recorded by its hash code in a set. When a stop empties that set, the listener marks
 * the app as background, clears the visibility flag, resets the cold-start flag on InitHelper and
 * records the end time. Each resume posts a runnable to a private handler thread, and the first
 * resume after the app was invisible stamps the start time. The static timestamps and visibility
 * flag are shared by every instance.
 */
package com.bytedance.sdk.gabadn.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.gabadn.core.InitHelper;
import com.bytedance.sdk.gabadn.core.AppContextHolder;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "ActivityLifecycleListener";
    /**
     * Starts as false and is set back to false on every activity start, so it reads true only
     * while no started activity remains.
     */
    private final AtomicBoolean mIsBackground = new AtomicBoolean(false);
    private final ResumeRunnable mResumeRunnable = new ResumeRunnable();

    // 记录已启动的页面，用于应用退后台判断
    private final Set<Integer> currentActivity = new HashSet<>();

    /**
     * Start time is written on the first resume after becoming visible, and end time on the stop
     * that empties the set; both are wall-clock milliseconds.
     */
    public static long sdkStartTimestamp = 0L;
    public static long sdkEndTimestamp = 0L;

    // 当前sdk是否可见
    public static boolean isSdkVisible = false;

    public static final int SDK_COLD_START = 0;
    public static final int SDK_HOT_START = 1;

    /**
     * Message code cancelled on InitHelper's handler each time an activity resumes.
     */
    private static final int BACKGROUND_30_SECONDS_REPORT_PV = 1001;

    private HandlerThread HANDLER_THREAD = null;
    private Handler HANDLER = null;

    public ActivityLifecycleListener() {
        initHandlerThread();
    }

    /**
     * Priority 10 equals Process.THREAD_PRIORITY_BACKGROUND, so resume work runs off the main
     * thread at low priority.
     */
    private void initHandlerThread() {
        HANDLER_THREAD = new HandlerThread("lifecycle", 10);
        HANDLER_THREAD.start();
        HANDLER = new Handler(HANDLER_THREAD.getLooper());
    }

    private void postRunnable(Runnable runnable) {
        // If the looper thread has died, a new thread and handler replace it; posting to a handler
        // whose looper has quit would drop the runnable.
        if (!HANDLER_THREAD.isAlive()) {
            initHandlerThread();
        }
        HANDLER.post(runnable);
    }

    public boolean isBackground() {
        return mIsBackground.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity.add(activity.hashCode());
        mIsBackground.set(false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        postRunnable(mResumeRunnable);

        // Only the first resume after a background transition sets the start time; later resumes
        // while visible keep it.
        if(!isSdkVisible){
            //进入前台,记录开始时间
            sdkStartTimestamp=System.currentTimeMillis();
            isSdkVisible = true;
        }

    }


    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        currentActivity.remove(activity.hashCode());
        // Background only when no started activity remains; for example, if A and B are started
        // and A stops, size is 1 and the app stays foreground.
        if (currentActivity.size() <= 0) {
            mIsBackground.set(true);
        }
        if(isBackground()){
            isSdkVisible=false;
            InitHelper.isColdStartSdk.set(false);
            //后台了,sdk现已是不可视
            sdkEndTimestamp=System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public class ResumeRunnable implements Runnable {

        @Override
        public void run() {
            // Drops any queued message with this code, so a pending one never fires once an
            // activity is resumed again.
            InitHelper.getHandler().removeMessages(BACKGROUND_30_SECONDS_REPORT_PV);
            if (AppContextHolder.getContext() == null) {
            }
        }
    }
}
