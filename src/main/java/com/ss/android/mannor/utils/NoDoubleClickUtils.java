/*
 * Drops repeated clicks on the same view by keeping the last accepted click time per view in a
 * static WeakHashMap, so entries go away once a view is no longer strongly referenced elsewhere.
 */
package com.ss.android.mannor.utils;

import android.view.View;

import java.util.WeakHashMap;

public class NoDoubleClickUtils {
    private static final int DEFAULT_SPACE_TIME = 1200;
    private static final WeakHashMap<View, Long> lastClickTimeMap = new WeakHashMap<>();

    public static void clear() {
        lastClickTimeMap.clear();
    }

    public static WeakHashMap getLastClickTimeMap() {
        return lastClickTimeMap;
    }

    public static boolean isDoubleClick(View view) {
        return isDoubleClick(view, (long) DEFAULT_SPACE_TIME);
    }

    public static boolean isDoubleClick(View view, long spaceTime) {
        if (view == null) {
            return false;
        }
        WeakHashMap<View, Long> clickTimeMap = lastClickTimeMap;
        Long lastClickTime = clickTimeMap.get(view);
        long nanoTime = System.nanoTime() / 1000000;
        boolean isDouble = true;
        if (lastClickTime == null) {
            clickTimeMap.put(view, nanoTime);
            return false;
        }
        // Example with the 1200 ms default: after a click accepted at 1000, a click at 1800 is a
        // double and 1000 is kept, while a click at 2300 is not and 2300 is stored.
        if (nanoTime - lastClickTime.longValue() > spaceTime) {
            isDouble = false;
        }
        if (!isDouble) {
            clickTimeMap.put(view, nanoTime);
        }
        return isDouble;
    }
}
