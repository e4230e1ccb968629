// Stand-in for the push SDK (not served): the running process: its name, whether it is the push (smp) process, and its
// suffix (the part after ':', empty for the main process).
package com.ss.android.message.util;

import android.content.Context;

import b.a.n.c.b_2;

public final class ToolUtils {
    private ToolUtils() {
    }

    public static String getCurProcessName(Context context) {
        String name = com.ss.android.common.util.ToolUtils.getCurProcessName(context);
        return name != null ? name : context.getPackageName();
    }

    public static boolean isSmpProcess(Context context) {
        return getCurProcessName(context).endsWith(":smp");
    }

    public static b_2 getCurProcess(Context context) {
        String name = getCurProcessName(context);
        int colon = name.indexOf(':');
        return new b_2(colon < 0 ? "" : name.substring(colon + 1));
    }
}
