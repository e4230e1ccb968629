package core.app.novel.monitor.fix;

import core.platform.guard.main.GuardPlugin;

/** The app's crash guard plugin: the binder proxy fix (Android 12 and later). */
public final class BinderProxyFix extends GuardPlugin {
}
