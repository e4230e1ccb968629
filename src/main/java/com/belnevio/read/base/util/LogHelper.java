/*
 * Holds one tag given at construction and forwards each message to android Log at the level its
 * method names: d is debug, i is info, w is warn and e is error.
 */
package com.belnevio.read.base.util;

import android.util.Log;

/** A log of one tag. */
public class LogHelper {
    private final String tag;

    public LogHelper(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void i(String message) {
        Log.i(tag, message);
    }

    public void w(String message) {
        Log.w(tag, message);
    }

    public void e(String message) {
        Log.e(tag, message);
    }
}
