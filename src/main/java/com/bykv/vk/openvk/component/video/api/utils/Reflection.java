/*
 * Looks up a Method by name and parameter types, first with getMethod, which sees public methods
 * including inherited ones. If that throws, it logs the failure and retries with
 * getDeclaredMethod, which sees the class's own methods of any access but not inherited ones. The
 * result is null when the class is null, the name is empty, or both lookups fail.
 */
package com.bykv.vk.openvk.component.video.api.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class Reflection {
    private static final String TAG = "Reflection";

    public static Method getMethod(Class<?> cls, String function, Class<?>[] parameterTypes) {
        Method method = null;
        if (cls != null && !TextUtils.isEmpty(function)) {
            try {
                VLogger.d(TAG,"thread id : "  + Thread.currentThread().getName());
                method = cls.getMethod(function, parameterTypes);
            } catch (Throwable e) {
                VLogger.e(TAG, "exception in getMethod, pkg : " + cls.getName() + ", function : " + function + ", " + e.toString());
                try {
                    method = cls.getDeclaredMethod(function, parameterTypes);
                } catch (Throwable ee) {}
            }
        }
        return method;
    }
}
