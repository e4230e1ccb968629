package core.app.novel.monitor.applog;

import com.bytedance.crash.ICommonParams;

/** The app's parameters the crash SDK sends with a crash. */
public final class CrashCommonParams implements ICommonParams {
}
