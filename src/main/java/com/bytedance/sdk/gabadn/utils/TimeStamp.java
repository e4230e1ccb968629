/*
 * Records a wall-clock reading and an elapsed-realtime reading to measure durations; empty()
 * leaves both at zero until update() is called.
 */
package com.bytedance.sdk.gabadn.utils;

import android.os.SystemClock;

/**
 * @Description :代码性能调试类
 */
public class TimeStamp {
  public long wallTime;
  private long elapsedRealtime;

  private TimeStamp(boolean now) {
    if (now) {
      update();
    }
  }

  public static TimeStamp empty() {
    return new TimeStamp(false);
  }

  public static TimeStamp now() {
    return new TimeStamp(true);
  }

  public boolean isValid() {
    // A positive value means update has run.
    return elapsedRealtime > 0;
  }

  public long timeCost(TimeStamp timeStamp) {
    // Math.abs makes the order of the two stamps irrelevant; readings of 1500 and 1200 give 300
    // either way.
    return Math.abs(timeStamp.elapsedRealtime - this.elapsedRealtime);
  }

  public long timeCost() {
    // On an empty stamp this returns the whole time since boot.
    return SystemClock.elapsedRealtime() - this.elapsedRealtime;
  }

  @Override
  public String toString() {
    // Prints only the wall-clock milliseconds.
    return String.valueOf(wallTime);
  }

  public void update() {
    this.wallTime = System.currentTimeMillis();
    this.elapsedRealtime = SystemClock.elapsedRealtime();
  }
}
