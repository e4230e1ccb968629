/*
 * Routes log messages through static level-named methods to two sinks: an optional ILog set by
 * setLog and Android's Log. The two-argument, Throwable and varargs cores in d, e, i, v and w
 * forward to the ILog whenever one is set. They then write to Android's log only when debug mode
 * is on, the message is non-null and the stored level is at or below that call's priority. The
 * module-style wrappers (debug, info, warn, error, verbose and the four-argument forms) return
 * early unless debug mode is on, then call the cores. All state is static and shared: the debug
 * flag, the level, the ILog and the page tag that getTag puts in front of tags.
 */
package com.bytedance.sdk.component.utils;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.ILog;

public class Logger {
    /**
     * Gates the wrappers and the Android-log half of each core; the ILog half of a core ignores
     * it.
     */
    private static boolean DEBUG = false;

    private static final String TAG = "Logger";
    /**
     * Optional extra sink; while it is null only Android's log is written.
     */
    private static ILog sLog;
    /**
     * While empty, getTag and getModuleTag return the tag unchanged.
     */
    private static String sPagTag = "";
    /**
     * Threshold compared against Android priorities (VERBOSE 2 up to ASSERT 7); a core writes to
     * Android's log only when this is at or below its priority. It starts at INFO, so d and v
     * output is held back until openDebugMode or setLogLevel lowers it.
     */
    private static int sLevel = Log.INFO;

    public static void closeDebugMode() {
        DEBUG = false;
        // ASSERT is above every priority the cores use, so even e stops reaching Android's log and
        // debug() returns false.
        setLogLevel(Log.ASSERT );
    }

    public static void d(String msg) {
        if (!DEBUG) {
            return;
        }
        d(TAG, msg);
    }

    public static boolean debug() {
        // Depends only on the level, not on the DEBUG flag.
        return sLevel <= Log.DEBUG ;
    }

    public static void e(String msg) {
        if (!DEBUG) {
            return;
        }
        e(TAG, msg);
    }

    public static void error(String tag, String module, String msg) {
        if (!DEBUG) {
            return;
        }
        e(getModuleTag(tag, module), msg);
    }

    /**
     * Appends each argument's toString followed by one space; a null element becomes " null " plus
     * that space. For ("a", null, 3) the result is "a  null  3 ". Null or empty input gives an
     * empty string.
     */
    private static String formatMsgs(Object... msgs) {
        if (msgs == null || msgs.length == 0) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (Object msg : msgs) {
            if (msg != null) {
                buffer.append(msg.toString());
            } else {
                buffer.append(" null ");
            }
            buffer.append(" ");
        }
        return buffer.toString();
    }

    public static int getLogLevel() {
        return sLevel;
    }

    /**
     * With a page tag set, passes module + "]-[" + tag through formatMsgs, which adds a trailing
     * space: tag "Net" and module "Http" give "Http]-[Net ". The cores then run this through
     * getTag, which wraps it again with the page tag.
     */
    public static String getModuleTag(String tag, String module) {
        if (TextUtils.isEmpty(sPagTag)) {
            return tag;
        }
        return formatMsgs(module + "]-[" + tag);
    }

    /**
     * Keeps the text after the last dot, so "a.b.Foo" becomes "Foo"; a name with no dot is
     * returned as is.
     */
    private static String getSimpleClassName(String className) {
        int lastIndex = className.lastIndexOf(".");
        if (lastIndex < 0) {
            return className;
        }
        return className.substring(lastIndex + 1);
    }

    /**
     * Page tag "P" and tag "Net" give "[P]-[Net] ", the trailing space coming from formatMsgs.
     */
    public static String getTag(String tag) {
        if (TextUtils.isEmpty(sPagTag)) {
            return tag;
        }
        return formatMsgs("[" + sPagTag + "]-[" + tag + "]");
    }

    public static void i(String msg) {
        if (!DEBUG) {
            return;
        }
        i(TAG, msg);
    }

    public static void info(String tag, String module, String msg) {
        if (!DEBUG) {
            return;
        }
        i(getModuleTag(tag, module), msg);
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    /**
     * Unlike the cores, ignores both the DEBUG flag and the level, so Android's log gets the
     * message at INFO whenever msg is non-null. A null tag is replaced by the default TAG for
     * Android's log only; the ILog receives getTag of the tag as given.
     */
    public static void logDirect(String tag,String msg){
        if(sLog != null){
            sLog.i(getTag(tag),msg);
        }
        if (msg == null) {
            return;
        }
        String tagNew = (tag == null)?TAG:tag;
        Log.i(getTag(tagNew), msg);

    }

    public static void openDebugMode() {
        DEBUG = true;
        // DEBUG lets d, i, w and e through but still holds back v, whose VERBOSE priority is
        // lower.
        setLogLevel(Log.DEBUG );
    }

    public static void setLog(ILog log) {
        sLog = log;
    }

    public static void setLogLevel(int level) {
        sLevel = level;
    }

    public static void setPagTag(String pagTag) {
        sPagTag = pagTag;
    }

    public static void st(String tag, int level) {
        // Index 0 of this fresh exception's trace is st itself, so the loop starts at 1, the
        // caller. Frames 1 up to min(level, trace length) - 1 are written as SimpleClass.method
        // separated by newlines and logged through v; level 3 gives the caller and its caller, and
        // a level of 1 or less logs an empty string.
        StackTraceElement[] elements = (new Exception()).getStackTrace();
        StringBuilder buffer = new StringBuilder();
        int i = 1;
        while (true) {
            if (i >= Math.min(level, elements.length)) {
                v(tag, buffer.toString());
                return;
            } else if (i <= 1) {
                buffer.append(getSimpleClassName(elements[i].getClassName()));
                buffer.append(".");
                buffer.append(elements[i].getMethodName());
                i++;
            } else {
                buffer.append("\n");
                buffer.append(getSimpleClassName(elements[i].getClassName()));
                buffer.append(".");
                buffer.append(elements[i].getMethodName());
                i++;
            }
        }
    }

    public static void v(String msg) {
        // Has no DEBUG check of its own; v still forwards to the ILog and applies the flag before
        // writing to Android's log.
        v(TAG, msg);
    }

    public static void verbose(String tag, String module, String msg) {
        if (!DEBUG) {
            return;
        }
        v(getModuleTag(tag, module), msg);
    }

    public static void w(String msg) {
        if (!DEBUG) {
            return;
        }
        w(TAG, msg);
    }

    public static void warn(String tag, String module, String msg) {
        if (!DEBUG) {
            return;
        }
        w(getModuleTag(tag, module), msg);
    }


    public static void debug(String tag, String module, String msg) {
        if (!DEBUG) {
            return;
        }
        d(getModuleTag(tag, module), msg);
    }

    public static void v(String tag, String msg) {
        // The ILog call comes before the DEBUG and null checks, so an installed ILog receives
        // every call, null messages included, at any level.
        if (sLog != null) {
            sLog.v(getTag(tag),msg);
        }
        if (!DEBUG) {
            return;
        }
        if (msg == null) {
            return;
        }
        // VERBOSE is the lowest priority, so this passes only after setLogLevel has set VERBOSE.
        if(sLevel <= Log.VERBOSE ) {
            Log.v(getTag(tag), msg);
        }
    }

    public static void d(String tag, String msg) {
        if (sLog != null) {
            sLog.d(getTag(tag),msg);
        }
        if (!DEBUG) {
            return;
        }
        if (msg == null) {
            return;
        }
        if(sLevel <= Log.DEBUG ) {
            Log.d(getTag(tag), msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sLog != null) {
            sLog.e(getTag(tag),msg);
        }
        if (!DEBUG) {
            return;
        }
        if (msg == null) {
            return;
        }
        // Passes at the default INFO and at DEBUG; only a level above ERROR, such as the ASSERT
        // set by closeDebugMode, blocks it.
        if(sLevel <= Log.ERROR  ) {
            Log.e(getTag(tag), msg);
        }
    }

    public static void error(String tag, String module, Object... msgs) {
        if (!DEBUG) {
            return;
        }
        // msgs is an array, so this resolves to e(String, Object...), which joins the elements
        // with formatMsgs.
        e(getModuleTag(tag, module), msgs);
    }

    public static void i(String tag, String msg) {
        if (sLog != null) {
            sLog.i(getTag(tag),msg);
        }
        if (!DEBUG) {
            return;
        }
        if (msg == null) {
            return;
        }
        if(sLevel <= Log.INFO  ) {
            Log.i(getTag(tag), msg);
        }
    }

    public static void info(String tag, String module, Object... msgs) {
        if (!DEBUG) {
            return;
        }
        i(getTag(tag), formatMsgs(msgs));
    }

    public static void verbose(String tag, String module, Object... msgs) {
        if (!DEBUG) {
            return;
        }
        v(getModuleTag(tag, module), msgs);
    }

    public static void w(String tag, String msg) {
        if (sLog != null) {
            sLog.w(getTag(tag),msg);
        }
        if (!DEBUG) {
            return;
        }
        if (msg == null) {
            return;
        }
        if(sLevel <= Log.WARN ) {
            Log.w(getTag(tag), msg);
        }
    }

    public static void warn(String tag, String module, Object... msgs) {
        if (!DEBUG) {
            return;
        }
        w(getModuleTag(tag, module), msgs);
    }

    public static void debug(String tag, String module, Object... msgs) {
        if (!DEBUG) {
            return;
        }
        d(getModuleTag(tag, module), msgs);
    }

    public static void v(String tag, String module, String msg, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        v(getModuleTag(tag, module), msg, tr);
    }

    public static void d(String tag, String module, String msg, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        d(getModuleTag(tag, module), msg, tr);
    }

    public static void e(String tag, String module, String msg, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        e(getModuleTag(tag, module), msg, tr);
    }

    public static void i(String tag, String module, String msg, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        i(getModuleTag(tag, module), msg, tr);
    }
    public static void w(String tag, String module, String msg, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        w(getModuleTag(tag, module), msg, tr);
    }

    public static void v(String tag, String msg , Throwable tr ) {
        if (sLog != null) {
            // For the ILog, msg and the stack trace text become one string, and a null msg is
            // appended as the text "null"; e and w pass msg and tr to the ILog separately.
            sLog.v(getTag(tag),new StringBuilder().append(msg)
                    .append(Log.getStackTraceString(tr )).toString());
        }
        if (!DEBUG) {
            return;
        }
        // Skips Android's log only when both are null, so a Throwable with no message is still
        // written.
        if (msg == null && tr == null) {
            return;
        }
        if(sLevel <= Log.VERBOSE ) {
            Log.v(getTag(tag), msg, tr);
        }
    }

    public static void d(String tag, String msg , Throwable tr ) {
        if (sLog != null) {
            sLog.d(getTag(tag),new StringBuilder().append(msg)
                    .append(Log.getStackTraceString(tr )).toString());
        }
        if (!DEBUG) {
            return;
        }
        if (msg == null && tr == null) {
            return;
        }
        if(sLevel <= Log.DEBUG ) {
            Log.d(getTag(tag), msg, tr);
        }
    }

    public static void e(String tag, String msg , Throwable tr ) {
        if (sLog != null) {
            sLog.e(getTag(tag),msg,tr);
        }
        if (!DEBUG) {
            return;
        }
        if (msg == null && tr == null) {
            return;
        }
        if(sLevel <= Log.ERROR  ) {
            Log.e(getTag(tag), msg, tr);
        }
    }

    public static void i(String tag, String msg , Throwable tr ) {
        if (sLog != null) {
            sLog.i(getTag(tag),new StringBuilder().append(msg)
                    .append(Log.getStackTraceString(tr )).toString());
        }
        if (!DEBUG) {
            return;
        }
        if (msg == null && tr == null) {
            return;
        }
        if(sLevel <= Log.INFO  ) {
            Log.i(getTag(tag), msg, tr);
        }
    }

    public static void w(String tag, String msg , Throwable tr ) {
        if (sLog != null) {
            sLog.w(getTag(tag),msg,tr);
        }
        if (!DEBUG) {
            return;
        }
        if (msg == null && tr == null) {
            return;
        }
        if(sLevel <= Log.WARN ) {
            Log.w(getTag(tag), msg, tr);
        }
    }

    public static void v(String tag, Object... msgs) {
        if (sLog != null) {
            // formatMsgs(null) yields an empty string, so the ILog is still called when msgs is
            // null, while the check below stops the Android write. formatMsgs runs a second time
            // for Android's log.
            sLog.v(getTag(tag),formatMsgs(msgs));
        }
        if (!DEBUG) {
            return;
        }
        if (msgs == null) {
            return;
        }
        if(sLevel <= Log.VERBOSE ) {
            Log.v(getTag(tag), formatMsgs(msgs));
        }
    }

    public static void d(String tag, Object... msgs) {
        if (sLog != null) {
            sLog.d(getTag(tag),formatMsgs(msgs));
        }
        if (!DEBUG) {
            return;
        }
        if (msgs == null) {
            return;
        }
        if(sLevel <= Log.DEBUG ) {
            Log.d(getTag(tag), formatMsgs(msgs));
        }
    }

    public static void e(String tag, Object... msgs) {
        if (sLog != null) {
            sLog.e(getTag(tag),formatMsgs(msgs));
        }
        if (!DEBUG) {
            return;
        }
        if (msgs == null) {
            return;
        }
        if(sLevel <= Log.ERROR  ) {
            Log.e(getTag(tag), formatMsgs(msgs));
        }
    }

    public static void i(String tag, Object... msgs) {
        if (sLog != null) {
            sLog.i(getTag(tag),formatMsgs(msgs));
        }
        if (!DEBUG) {
            return;
        }
        if (msgs == null) {
            return;
        }
        if(sLevel <= Log.INFO  ) {
            Log.i(getTag(tag), formatMsgs(msgs));
        }
    }

    public static void w(String tag, Object... msgs) {
        if (sLog != null) {
            sLog.w(getTag(tag),formatMsgs(msgs));
        }
        if (!DEBUG) {
            return;
        }
        if (msgs == null) {
            return;
        }
        if(sLevel <= Log.WARN ) {
            Log.w(getTag(tag), formatMsgs(msgs));
        }
    }
}
