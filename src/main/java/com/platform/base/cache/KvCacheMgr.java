/*
 * Uses the application context, so the store never holds an activity; MODE_PRIVATE makes the file
 * readable only by this app.
 */
package com.platform.base.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** Named key-value stores of the app, shared by all users of the device. */
public final class KvCacheMgr {
    private KvCacheMgr() {
    }

    public static SharedPreferences getPublic(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
