package core.app.novel.monitor.applog;

/** The app's parameters the performance monitor sends with its reports. */
public final class MonitorParamsProvider {
}
