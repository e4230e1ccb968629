/*
 * Forwards every log call, in all fifteen level and argument forms, to a delegate set through
 * setLog, and drops the call while no delegate is set. A fresh instance has no delegate, so the
 * Logger that LoadFactory creates when the config gives none logs nothing until setLog is called.
 */
package com.bytedance.sdk.component.image.internal;

import com.bytedance.sdk.component.image.ILog;

public class Logger implements ILog {

    /**
     * Null until setLog is called; can be replaced or cleared at any time.
     */
    private ILog sLog;

    public void d(String msg) {
        // Reading the field once into a local means the null check and the call use the same
        // reference even if setLog swaps or clears it in between.
        ILog log = sLog;
        if (log != null) {
            log.d(msg);
        }
    }

    public void e(String msg) {
        ILog log = sLog;
        if (log != null) {
            log.e(msg);
        }
    }

    public void i(String msg) {
        ILog log = sLog;
        if (log != null) {
            log.i(msg);
        }
    }

    /**
     * Passing null turns forwarding off again.
     */
    public void setLog(ILog log) {
        sLog = log;
    }

    public void v(String msg) {
        ILog log = sLog;
        if (log != null) {
            log.v(msg);
        }
    }

    public void w(String msg) {
        ILog log = sLog;
        if (log != null) {
            log.w(msg);
        }
    }

    public void d(String tag, String msg) {
        ILog log = sLog;
        if (log != null) {
            log.d(tag, msg);
        }
    }

    public void e(String tag, String msg) {
        ILog log = sLog;
        if (log != null) {
            log.e(tag, msg);
        }
    }

    public void i(String tag, String msg) {
        ILog log = sLog;
        if (log != null) {
            log.i(tag, msg);
        }
    }

    public void v(String tag, String msg) {
        ILog log = sLog;
        if (log != null) {
            log.v(tag, msg);
        }
    }

    public void w(String tag, String msg) {
        ILog log = sLog;
        if (log != null) {
            log.w(tag, msg);
        }
    }

    public void d(String tag, String msg, Throwable tr) {
        ILog log = sLog;
        if (log != null) {
            log.d(tag, msg, tr);
        }
    }

    public void e(String tag, String msg, Throwable tr) {
        ILog log = sLog;
        if (log != null) {
            log.e(tag, msg, tr);
        }
    }

    public void i(String tag, String msg, Throwable tr) {
        ILog log = sLog;
        if (log != null) {
            log.i(tag, msg, tr);
        }
    }

    public void v(String tag, String msg, Throwable tr) {
        ILog log = sLog;
        if (log != null) {
            log.v(tag, msg, tr);
        }
    }

    public void w(String tag, String msg, Throwable tr) {
        ILog log = sLog;
        if (log != null) {
            log.w(tag, msg, tr);
        }
    }

}
