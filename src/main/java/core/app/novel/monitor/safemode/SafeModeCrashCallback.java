/*
 * One shared crash callback, reached through INSTANCE, that can be handed to the crash SDK; the
 * private constructor stops any other from being made.
 */
package core.app.novel.monitor.safemode;

import com.bytedance.crash.ICrashCallback;

/** Told of each crash while safe mode is on. */
public final class SafeModeCrashCallback implements ICrashCallback {
    public static final SafeModeCrashCallback INSTANCE = new SafeModeCrashCallback();

    private SafeModeCrashCallback() {
    }
}
