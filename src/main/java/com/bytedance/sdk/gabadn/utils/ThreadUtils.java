/*
 * A thin front end over TTExecutor's pools plus main-thread helpers. The thread checks compare the
 * current thread's name or looper. The run methods hand a TTRunnable to the matching TTExecutor
 * entry point. runOnUiThread runs inline on the main thread and otherwise posts to InitHelper's
 * main handler.
 */
package com.bytedance.sdk.gabadn.utils;

import android.os.Looper;

import com.bytedance.sdk.component.thread.TTExecutor;
import com.bytedance.sdk.component.thread.TTRunnable;
import com.bytedance.sdk.gabadn.core.InitHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * @Description :线程工具类
 */
public class ThreadUtils {

  /**
   * 是否在log线程
   */
  public static boolean isLogThread() {
    // True only for a thread named exactly "csj_log".
    return "csj_log".equals(Thread.currentThread().getName());
  }

  /**
   * 是否在ui线程
   */
  public static boolean isUIThread() {
    // A thread without a looper gets null from myLooper, so it reports false.
    return Looper.getMainLooper() == Looper.myLooper();
  }

  /**
   * 获取计算线程池
   */
  public static ExecutorService getComputationExecutor() {
    return TTExecutor.getComputationExecutor();
  }

  /**
   * 获取IO线程池
   */
  public static ExecutorService getIOThreadExecutor() {
    return TTExecutor.getIOExecutor();
  }

  /**
   * 获取初始化线程池
   */
  public static ExecutorService getInitExecutor() {
    return TTExecutor.getInitExecutor();
  }

  /**
   * 获取Log线程池
   */
  public static ExecutorService getLogExecutor() {
    return TTExecutor.getLogExecutor();
  }

  /**
   * 获取定时任务线程池
   */
  public static ScheduledExecutorService getScheduledThreadPool() {
    return TTExecutor.getScheduledThreadPool();
  }

  /**
   * 在加载广告线程中执行任务
   */
  public static void runAdLoadThread(TTRunnable r) {
    // A null task is dropped here; runOnInitThread and the one-argument runOnIoThread pass r to
    // TTExecutor without this check.
    if (r == null) return;
    TTExecutor.executeADLoadTask(r);
  }

  /**
   * 在初始化线程中执行任务
   */
  public static void runOnInitThread(TTRunnable r) {
    TTExecutor.executeInitTask(r);
  }

  /**
   * 在ui线程执行任务
   */
  public static void runOnUiThread(Runnable r) {
    if (r == null) return;
    if (isUIThread()) {
      // On the main thread the task finishes before this returns; from any other thread the post
      // returns at once and the task runs later.
      r.run();
    } else {
      InitHelper.getMainHandler().post(r);
    }
  }

  /**
   * 在IO线程执行任务
   */
  public static void runOnIoThread(TTRunnable r) {
    TTExecutor.executeIOTask(r);
  }

  /**
   * 在IO线程中，指定优先级执行任务
   */
  public static void runOnIoThread(TTRunnable r, int priority) {
    if (r == null) return;
    // The second argument is fixed at 5, and the caller's priority is passed third.
    TTExecutor.executeIOTask(r, 5, priority);
  }

  /**
   * 在log线程执行任务
   */
  public static void runOnLogThread(TTRunnable r) {
    if (r == null) return;
    TTExecutor.executeLogTask(r);
  }

  /**
   * 在log线程中，指定优先级执行任务
   */
  public static void runOnLogThread(TTRunnable r, int priority) {
    if (r == null) return;
    TTExecutor.executeLogTask(r, priority);
  }

}
