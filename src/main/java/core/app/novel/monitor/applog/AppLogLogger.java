package core.app.novel.monitor.applog;

import com.ss.android.common.applog.AppLog;

/** Where the analytics SDK writes its own log. */
public final class AppLogLogger implements AppLog.ILogger {
}
